/*
 * Runs a nine-page swipeable tutorial with Next and Skip buttons and a row of page indicators,
 * then closes its host activity. Each page is a TutorialPageFragment that Page gives a drawable
 * and a title through arguments, and a FragmentStatePagerAdapter serves the pages. onStart records
 * the start time and logs a content view. finishTutorial is reached through Skip, or through Next
 * on the last page, and it logs how many seconds have passed before finishing the activity.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.norrinia.breakingsports.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TutorialFragment extends Fragment {


    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Set in onStart and read in finishTutorial, which runs from button clicks after the fragment
     * has started.
     */
    private Date mStartDate;
    private Button nextButton;
    private Button skipButton;

    public TutorialFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        mStartDate = new Date();
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Tutorial"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order the pages are added sets their positions 0 to 8. The last index, 8, is written
        // into the Next handler and onPageSelected, and the indicators array holds nine ids, so
        // all three must change if the number of pages does.
        ArrayList<Page> pages = new ArrayList<>();

        pages.add(new Page(new TutorialPageFragment(), R.drawable.tutorial1, getString(R.string.tutorial1_title)));
        pages.add(new Page(new TutorialPageFragment(), R.drawable.tutorial2, getString(R.string.tutorial2_title)));
        pages.add(new Page(new TutorialPageFragment(), R.drawable.tutorial3, getString(R.string.tutorial3_title)));
        pages.add(new Page(new TutorialPageFragment(), R.drawable.tutorial4, getString(R.string.tutorial4_title)));
        pages.add(new Page(new TutorialPageFragment(), R.drawable.tutorial5, getString(R.string.tutorial5_title)));
        pages.add(new Page(new TutorialPageFragment(), R.drawable.tutorial6, getString(R.string.tutorial6_title)));
        pages.add(new Page(new TutorialPageFragment(), R.drawable.tutorial7, getString(R.string.tutorial7_title)));
        pages.add(new Page(new TutorialPageFragment(), R.drawable.tutorial8, getString(R.string.tutorial8_title)));
        pages.add(new Page(new TutorialPageFragment(), R.drawable.tutorial9, getString(R.string.tutorial9_title)));

        mPager = (ViewPager) view.findViewById(R.id.pager2);
        mPagerAdapter = new ScreenSlidePagerAdapter(getFragmentManager(), pages);
        mPager.setAdapter(mPagerAdapter);

        nextButton = (Button) getView().findViewById(R.id.next);
        skipButton = (Button) getView().findViewById(R.id.skip);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page Next ends the tutorial instead of moving forward one page.
                if(mPager.getCurrentItem() == 8){
                    finishTutorial();
                }else {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                }
            }
        });
        final int[] indicators = { R.id.indicator_1, R.id.indicator_2, R.id.indicator_3, R.id.indicator_4, R.id.indicator_5, R.id.indicator_6, R.id.indicator_7, R.id.indicator_8, R.id.indicator_9};
        // The listener is attached while the pager already shows page 0, so the first indicator is
        // selected here directly.
        getView().findViewById(indicators[0]).setSelected(true);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Next is labelled for the final step on the last page and goes back to its usual
                // label on any other page.
                if(position == 8){
                    nextButton.setText("LET'S GO");
                    nextButton.setVisibility(View.VISIBLE);
                }else{
                    nextButton.setText("NEXT");
                }
                // Only the indicator whose index equals position stays selected. The loop skips
                // this when the view is gone.
                for(int i = 0; i<indicators.length; i++){
                    if(getView() != null)
                        getView().findViewById(indicators[i]).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTutorial();
            }
        });
    }

    private void finishTutorial(){
        Date endDate = new Date();

        // Calculate difference in milliseconds
        long diff = endDate.getTime() - mStartDate.getTime();

        // Convert milliseconds to seconds
        long completionTime = TimeUnit.MILLISECONDS.toSeconds(diff);

        // The elapsed time is sent in whole seconds, cut down rather than rounded. For example, a
        // diff of 65900 ms is logged as "65".
        Answers.getInstance().logCustom(new CustomEvent("Tutorial Finish")
                .putCustomAttribute("completionTime", String.valueOf(completionTime)));

        // Finishing the host activity is how the tutorial closes.
        getActivity().finish();
    }
    /**
     * Holds one prebuilt page fragment along with its own arguments bundle.
     */
    class Page{
        private Fragment fragment;
        private Bundle arguments = new Bundle();

        public Page(TutorialPageFragment fragment, int drawable, String title){
            arguments.putInt("drawable", drawable);
            arguments.putString("title", title);
            this.fragment = fragment;
            // The arguments are attached right when the page is made, so they are in place before
            // the pager adds the fragment.
            fragment.setArguments(arguments);
        }

        public Fragment getFragment() {
            return fragment;
        }
    }

    /**
     * Returns the prebuilt page fragments by position, and the page count is the size of the list.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Page> pages;

        public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<Page> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

    }
}
