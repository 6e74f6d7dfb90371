package com.peltalor.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/**
 * Holds the two views StateJobFragment_ViewBinding binds.
 */
public class StateJobFragment extends BaseFragment {

    RecyclerView mStateJobList;
    TextView mNoJobData;
}
