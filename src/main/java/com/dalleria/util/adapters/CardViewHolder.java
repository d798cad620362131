/*
 * Caches one inflated card's child views so CardAdapter looks them up once per inflation. position
 * records the adapter position of the latest bind.
 */
package com.dalleria.util.adapters;

import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class CardViewHolder {
    CardView cardView;
    FrameLayout progressFrame;
    ImageView image;
    TextView nameView;
    TextView locationView;
    TextView headlineView;
    TextView summaryView;
    TextView interestedLabel;
    TextView skipLabel;
    LinearLayout tagContainer;
    Button skipButton;
    Button interestedButton;
    ProgressBar progressBar;
    int position;
}
