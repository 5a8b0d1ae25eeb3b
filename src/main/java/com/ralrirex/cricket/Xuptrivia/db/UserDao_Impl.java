/*
 * Stores a single user record in the `user` table, with an optional embedded show whose fields are
 * spread over `_show`-prefixed columns of the same row. The constructor builds two statement
 * adapters that bind a User into the column placeholders for insert and update, plus a shared
 * statement that clears the table. All three writes run inside a transaction on the one database
 * handle. getUser reads the first row back and rebuilds the nested show only when at least one of
 * its ten columns holds a value. The bind positions, the column lists in the SQL strings and the
 * column names read by getUser must stay in step with each other.
 */
package com.ralrirex.cricket.Xuptrivia.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ralrirex.cricket.Xuptrivia.datamodels.Converters;
import com.ralrirex.cricket.Xuptrivia.datamodels.ShowObj;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;
import com.ralrirex.cricket.Xuptrivia.db.QuestionsAtempts.DataConvertor;

public class UserDao_Impl implements UserDao {
  /**
   * Database handle supplied by the caller. Every adapter, statement and query in this class runs
   * against it, and insert, update and delete open and close their transactions through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Converter for the show's questions array, held as an instance because its methods are called
   * on an object. The allowed telcos list uses static Converters methods instead.
   */
  private final DataConvertor __dataConvertor = new DataConvertor();

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique or primary key and inserts
        // the new one, so inserting the same user again overwrites it instead of failing. bind
        // fills the 23 placeholders in exactly the column order listed here.
        return "INSERT OR REPLACE INTO `user`(`_id`,`name`,`login_type`,`social_media_id`,`lives`,`promo_code`,`balance`,`avatar`,`rank`,`invitee_code`,`fcm_token`,`x_auth`,`isNewUser`,`_show_id`,`_showname`,`_showstart_date`,`_showcurrent_server_time`,`_showduration`,`_showis_active`,`_showwinning_price`,`_showlive_stream_url`,`_showquestions_array`,`_showallowed_telcos`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each nullable string is bound as SQL NULL when absent. Primitive fields such as lives,
        // balance and rank are bound directly because they can never be null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userName);
        }
        if (value.login_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.login_type);
        }
        if (value.social_media_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.social_media_id);
        }
        stmt.bindLong(5, value.lives);
        if (value.promo_code == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.promo_code);
        }
        stmt.bindDouble(7, value.balance);
        if (value.avatar == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.avatar);
        }
        stmt.bindLong(9, value.rank);
        if (value.inviteeCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.inviteeCode);
        }
        if (value.fcmToken == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fcmToken);
        }
        if (value.x_auth == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.x_auth);
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; getUser
        // turns any nonzero value back into true.
        final int _tmp;
        _tmp = value.isNewUser ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // The embedded show fills placeholders 14 to 23, either from its fields or with NULL in
        // all ten when there is no show.
        final ShowObj _tmpShowObj = value.showObj;
        if (_tmpShowObj != null) {
          if (_tmpShowObj.getId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpShowObj.getId());
          }
          if (_tmpShowObj.getName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpShowObj.getName());
          }
          if (_tmpShowObj.getStartDate() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpShowObj.getStartDate());
          }
          if (_tmpShowObj.getCurrentTime() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpShowObj.getCurrentTime());
          }
          // Duration and the active flag are primitives, so a non-null ShowObj always writes
          // non-null values into columns 18 and 19. This is what lets getUser tell a show with
          // empty fields apart from no show at all.
          stmt.bindLong(18, _tmpShowObj.getDuration());
          final int _tmp_1;
          _tmp_1 = _tmpShowObj.isActive() ? 1 : 0;
          stmt.bindLong(19, _tmp_1);
          // winningPrice is a boxed Double, so it can be absent, and it is then stored as NULL
          // rather than as zero.
          if (_tmpShowObj.getWinningPrice() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindDouble(20, _tmpShowObj.getWinningPrice());
          }
          if (_tmpShowObj.getLiveStreamUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpShowObj.getLiveStreamUrl());
          }
          // The questions list is turned into a single string column. If the converter returns
          // null, the column is set to NULL.
          final String _tmp_2 = __dataConvertor.fromOptionValuesList(_tmpShowObj.getQuestionsArray());
          if (_tmp_2 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_2);
          }
          // The allowed telcos list is turned into one string by the static converter, with the
          // same NULL handling as the questions array.
          final String _tmp_3 = Converters.fromArrayList(_tmpShowObj.allowedTelcos);
          if (_tmp_3 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_3);
          }
        } else {
          // With no show, all ten show columns are set to NULL. A replaced or updated row
          // therefore keeps no show data from before, and getUser later reads the show back as
          // null.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint violation. The WHERE clause matches
        // the stored row by `_id`, which is bound to placeholder 24 after the 23 SET values.
        // Because the SET list also writes `_id`, the key is rewritten with the same id.
        return "UPDATE OR ABORT `user` SET `_id` = ?,`name` = ?,`login_type` = ?,`social_media_id` = ?,`lives` = ?,`promo_code` = ?,`balance` = ?,`avatar` = ?,`rank` = ?,`invitee_code` = ?,`fcm_token` = ?,`x_auth` = ?,`isNewUser` = ?,`_show_id` = ?,`_showname` = ?,`_showstart_date` = ?,`_showcurrent_server_time` = ?,`_showduration` = ?,`_showis_active` = ?,`_showwinning_price` = ?,`_showlive_stream_url` = ?,`_showquestions_array` = ?,`_showallowed_telcos` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userName);
        }
        if (value.login_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.login_type);
        }
        if (value.social_media_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.social_media_id);
        }
        stmt.bindLong(5, value.lives);
        if (value.promo_code == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.promo_code);
        }
        stmt.bindDouble(7, value.balance);
        if (value.avatar == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.avatar);
        }
        stmt.bindLong(9, value.rank);
        if (value.inviteeCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.inviteeCode);
        }
        if (value.fcmToken == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fcmToken);
        }
        if (value.x_auth == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.x_auth);
        }
        final int _tmp;
        _tmp = value.isNewUser ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final ShowObj _tmpShowObj = value.showObj;
        if (_tmpShowObj != null) {
          if (_tmpShowObj.getId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpShowObj.getId());
          }
          if (_tmpShowObj.getName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpShowObj.getName());
          }
          if (_tmpShowObj.getStartDate() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpShowObj.getStartDate());
          }
          if (_tmpShowObj.getCurrentTime() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpShowObj.getCurrentTime());
          }
          stmt.bindLong(18, _tmpShowObj.getDuration());
          final int _tmp_1;
          _tmp_1 = _tmpShowObj.isActive() ? 1 : 0;
          stmt.bindLong(19, _tmp_1);
          if (_tmpShowObj.getWinningPrice() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindDouble(20, _tmpShowObj.getWinningPrice());
          }
          if (_tmpShowObj.getLiveStreamUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpShowObj.getLiveStreamUrl());
          }
          final String _tmp_2 = __dataConvertor.fromOptionValuesList(_tmpShowObj.getQuestionsArray());
          if (_tmp_2 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_2);
          }
          final String _tmp_3 = Converters.fromArrayList(_tmpShowObj.allowedTelcos);
          if (_tmp_3 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_3);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // The WHERE key is bound from the same id as placeholder 1. If id is null, `_id = NULL` is
        // never true in SQL, so no row changes.
        if (value.id == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.id);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the user table is removed.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User user) {
    // setTransactionSuccessful is reached only when the insert returns normally. If it throws,
    // endTransaction in the finally block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User user) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped here. Updating a user
      // whose id is not stored therefore changes nothing and reports nothing.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The shared statement is acquired before the transaction and released after endTransaction in
    // the finally block. It goes back for reuse whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public User getUser() {
    // Limit 1 with no ORDER BY yields one row whenever the table has any. If several rows exist,
    // SQL does not fix which one comes back.
    final String _sql = "Select * from user Limit 1";
    // The query has no placeholders, so it takes zero bind arguments. It is released together with
    // the cursor in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved before checking for a row, so a missing column throws even
      // when the table is empty.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLoginType = _cursor.getColumnIndexOrThrow("login_type");
      final int _cursorIndexOfSocialMediaId = _cursor.getColumnIndexOrThrow("social_media_id");
      final int _cursorIndexOfLives = _cursor.getColumnIndexOrThrow("lives");
      final int _cursorIndexOfPromoCode = _cursor.getColumnIndexOrThrow("promo_code");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      final int _cursorIndexOfInviteeCode = _cursor.getColumnIndexOrThrow("invitee_code");
      final int _cursorIndexOfFcmToken = _cursor.getColumnIndexOrThrow("fcm_token");
      final int _cursorIndexOfXAuth = _cursor.getColumnIndexOrThrow("x_auth");
      final int _cursorIndexOfIsNewUser = _cursor.getColumnIndexOrThrow("isNewUser");
      final int _cursorIndexOfShowObjId = _cursor.getColumnIndexOrThrow("_show_id");
      final int _cursorIndexOfShowObjName = _cursor.getColumnIndexOrThrow("_showname");
      final int _cursorIndexOfShowObjStartDate = _cursor.getColumnIndexOrThrow("_showstart_date");
      final int _cursorIndexOfShowObjCurrentTime = _cursor.getColumnIndexOrThrow("_showcurrent_server_time");
      final int _cursorIndexOfShowObjDuration = _cursor.getColumnIndexOrThrow("_showduration");
      final int _cursorIndexOfShowObjIsActive = _cursor.getColumnIndexOrThrow("_showis_active");
      final int _cursorIndexOfShowObjWinningPrice = _cursor.getColumnIndexOrThrow("_showwinning_price");
      final int _cursorIndexOfShowObjLiveStreamUrl = _cursor.getColumnIndexOrThrow("_showlive_stream_url");
      final int _cursorIndexOfShowObjQuestions = _cursor.getColumnIndexOrThrow("_showquestions_array");
      final int _cursorIndexOfShowObjAllowedTelcos = _cursor.getColumnIndexOrThrow("_showallowed_telcos");
      final User _result;
      // On an empty table the cursor has no first row, and the method returns null.
      if(_cursor.moveToFirst()) {
        final ShowObj _tmpShowObj;
        // The show counts as absent only when all ten of its columns are NULL. Any row written
        // with a non-null ShowObj has non-null duration and active values, so a show whose id and
        // name were null still comes back as an object with null id and name.
        if (_cursor.isNull(_cursorIndexOfShowObjId) && _cursor.isNull(_cursorIndexOfShowObjName) && _cursor.isNull(_cursorIndexOfShowObjStartDate) && _cursor.isNull(_cursorIndexOfShowObjCurrentTime) && _cursor.isNull(_cursorIndexOfShowObjDuration) && _cursor.isNull(_cursorIndexOfShowObjIsActive) && _cursor.isNull(_cursorIndexOfShowObjWinningPrice) && _cursor.isNull(_cursorIndexOfShowObjLiveStreamUrl) && _cursor.isNull(_cursorIndexOfShowObjQuestions) && _cursor.isNull(_cursorIndexOfShowObjAllowedTelcos)) {
          _tmpShowObj = null;
        } else {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfShowObjId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfShowObjName);
          final String _tmpStartDate;
          _tmpStartDate = _cursor.getString(_cursorIndexOfShowObjStartDate);
          final String _tmpCurrentTime;
          _tmpCurrentTime = _cursor.getString(_cursorIndexOfShowObjCurrentTime);
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfShowObjDuration);
          final boolean _tmpIsActive;
          // A stored 1, or any other nonzero integer, becomes true; 0 becomes false.
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfShowObjIsActive);
          _tmpIsActive = _tmp != 0;
          final Double _tmpWinningPrice;
          // The NULL check keeps a missing price as null instead of letting getDouble turn it into
          // a number.
          if (_cursor.isNull(_cursorIndexOfShowObjWinningPrice)) {
            _tmpWinningPrice = null;
          } else {
            _tmpWinningPrice = _cursor.getDouble(_cursorIndexOfShowObjWinningPrice);
          }
          final String _tmpLiveStreamUrl;
          _tmpLiveStreamUrl = _cursor.getString(_cursorIndexOfShowObjLiveStreamUrl);
          // The constructor takes eight fields. The questions array and the allowed telcos are
          // then filled in from their string columns through the same converters the write path
          // used.
          _tmpShowObj = new ShowObj(_tmpId,_tmpName,_tmpStartDate,_tmpCurrentTime,_tmpDuration,_tmpIsActive,_tmpWinningPrice,_tmpLiveStreamUrl);
          final String _tmpQuestions;
          _tmpQuestions = _cursor.getString(_cursorIndexOfShowObjQuestions);
          _tmpShowObj.setQuestionsArray(__dataConvertor.toOptionValuesList(_tmpQuestions));
          final String _tmpAllowedTelcos;
          _tmpAllowedTelcos = _cursor.getString(_cursorIndexOfShowObjAllowedTelcos);
          _tmpShowObj.allowedTelcos = Converters.fromString(_tmpAllowedTelcos);
        }
        // The user's fields are copied column by column into a new User. lives and rank are read
        // with getInt and balance with getDouble because those fields are primitives.
        _result = new User();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.userName = _cursor.getString(_cursorIndexOfUserName);
        _result.login_type = _cursor.getString(_cursorIndexOfLoginType);
        _result.social_media_id = _cursor.getString(_cursorIndexOfSocialMediaId);
        _result.lives = _cursor.getInt(_cursorIndexOfLives);
        _result.promo_code = _cursor.getString(_cursorIndexOfPromoCode);
        _result.balance = _cursor.getDouble(_cursorIndexOfBalance);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.rank = _cursor.getInt(_cursorIndexOfRank);
        _result.inviteeCode = _cursor.getString(_cursorIndexOfInviteeCode);
        _result.fcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        _result.x_auth = _cursor.getString(_cursorIndexOfXAuth);
        final boolean _tmpIsNewUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewUser);
        _tmpIsNewUser = _tmp_1 != 0;
        _result.isNewUser = _tmpIsNewUser;
        // This is null when all show columns were NULL, matching a user that was written without a
        // show.
        _result.showObj = _tmpShowObj;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both, even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
