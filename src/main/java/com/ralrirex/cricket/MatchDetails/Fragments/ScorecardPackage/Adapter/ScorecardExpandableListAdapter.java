/*
 * Turns a list of innings into an expandable list. Each group shows its prebuilt heading view, and
 * its children are resolved by position. getChild decides whether a row is a heading string or a
 * Player, and getChildView renders matching batting or bowling figures.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralrirex.cricket.Model.MatchModelObjects.Innings;
import com.ralrirex.cricket.Model.MatchModelObjects.Player;
import com.ralrirex.cricket.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Innings as groups (their heading views come ready made); each group's rows are a batting
 * heading, the batsmen, a bowling heading and the bowlers.
 */
public class ScorecardExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<Innings> innings;
    /**
     * This must hold one heading view per innings, in the same order, since group views are taken
     * from it by position.
     */
    private final ArrayList<View> groupHeadingViews;

    public ScorecardExpandableListAdapter(Context context, List<Innings> innings, ArrayList<View> groupHeadingViews) {
        this.context = context;
        this.innings = innings;
        this.groupHeadingViews = groupHeadingViews;
    }

    @Override
    public int getGroupCount() {
        return innings.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The two extra rows are the batting and bowling headings; a group with 3 batsmen and 2
        // bowlers has 7 children.
        return innings.get(groupPosition).getBatsmen().size() + innings.get(groupPosition).getBowlers().size() + 2;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return innings.get(groupPosition);
    }

    /**
     * The heading string or the Player at that row.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With 3 batsmen, row 0 is the batting heading, rows 1 to 3 are the batsmen, row 4 is the
        // bowling heading, and row 5 maps to bowler 5 - 3 - 2 = 0.
        List<Player> batsmen = innings.get(groupPosition).getBatsmen();
        if (childPosition == 0) return context.getString(R.string.match_batting);
        if (childPosition <= batsmen.size()) return batsmen.get(childPosition - 1);
        if (childPosition == batsmen.size() + 1) return context.getString(R.string.match_bowling);
        return innings.get(groupPosition).getBowlers().get(childPosition - batsmen.size() - 2);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The prebuilt heading is returned as is, and convertView is not reused.
        return groupHeadingViews.get(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.row_simple_list, parent, false);
        TextView name = row.findViewById(R.id.rowTitle);
        TextView figures = row.findViewById(R.id.rowDetail);
        Object child = getChild(groupPosition, childPosition);
        if (child instanceof String) {
            name.setText((String) child);
            figures.setVisibility(View.GONE);
            return row;
        }
        Player player = (Player) child;
        name.setText(player.getName());
        // Position 0 was handled as a heading above, so any position up to the batsmen count is a
        // batsman; the rest are bowlers.
        if (childPosition <= innings.get(groupPosition).getBatsmen().size()) {
            // Batsman detail is the dismissal text, then on a second line runs (balls), fours,
            // sixes and strike rate, for example 45 (30)  4s 5  6s 1  SR 150.0.
            figures.setText(player.getHow_out() + "\n" + player.getRuns() + " (" + player.getBalls() + ")  4s " + player.getFours()
                    + "  6s " + player.getSixes() + "  SR " + player.getStrike_rate());
        } else {
            // Bowler detail reads overs-maidens-runs-wickets and then economy, for example
            // 4-0-32-2  Econ 8.0.
            figures.setText(player.getOvers() + "-" + player.getMaidens() + "-" + player.getRuns_conceded() + "-" + player.getWickets()
                    + "  Econ " + player.getEconomy());
        }
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
