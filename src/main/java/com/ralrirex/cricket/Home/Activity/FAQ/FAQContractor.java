/*
 * Contract for the FAQ screen: the view receives FAQ text or an error.
 */
package com.ralrirex.cricket.Home.Activity.FAQ;

public interface FAQContractor {
    interface FaqView {
        void setFAQ(String faq);

        void someThingWentWrong();
    }

    interface FaqPresenter {
    }
}
