/*
 * Empty Fragment subclass that the job list fragment extends; adds nothing.
 */
package com.peltalor.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

}
