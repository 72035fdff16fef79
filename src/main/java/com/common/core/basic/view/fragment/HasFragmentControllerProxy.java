/*
 * Switches one container between fragments held in a fixed list, through one FragmentManager.
 * showOf hides every other added fragment, adds the chosen one only if it is not yet added, and
 * shows it, all in a single transaction; hideOf hides one fragment. getFragmentByIndex turns an
 * index outside the list into null, which both methods ignore.
 */
package com.common.core.basic.view.fragment;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/** Shows one of a list of fragments in a container, adding each on first show and hiding the rest. */
public class HasFragmentControllerProxy {
    private final List<Fragment> fragments;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public HasFragmentControllerProxy(List<Fragment> fragments, FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void showOf(int index) {
        Fragment fragment = getFragmentByIndex(index);
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments are compared by reference, and only added ones are hidden, so a fragment never
        // shown stays untouched until its first showOf.
        for (Fragment other : fragments) {
            if (other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, though that change may then be lost on restore.
        transaction.show(fragment).commitAllowingStateLoss();
    }

    public void hideOf(int index, boolean allowStateLoss) {
        Fragment fragment = getFragmentByIndex(index);
        // A fragment never added has nothing to hide.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction().hide(fragment);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public Fragment getFragmentByIndex(int index) {
        return index >= 0 && index < fragments.size() ? fragments.get(index) : null;
    }
}
