/*
 * Feeds a SwipeFlingAdapterView with profile cards. addCards filters incoming profiles into a
 * lazily created CardList. getView inflates or reuses a card through CardViewHolder, sets its
 * elevation and margins from its stack position, then hands off to bindCard. bindCard fills the
 * texts, the score bar, the prompt sentences and the image. A one-shot global layout listener
 * records the fling view's size and aspect ratio, which the margin maths reads; until it fires
 * those fields are zero. lastItemId links rendering to filtering: getView writes it and addCards
 * rejects a profile with that id.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.CardList;
import com.dalleria.util.model.Prompt;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.widgets.CircleTransform;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import dk.taltaren.controllers.CameraUtils;
import dk.taltaren.controllers.items.TextViewStyler;

import java.util.Collection;

/**
 * Adapter for the swipe card stack. Each card is a UserProfile held in a CardList, and
 * position 0 gets the highest elevation, so it is drawn on top.
 */
public class CardAdapter extends BaseAdapter {

    public static final String TAG = CardAdapter.class.getSimpleName();
    /**
     * Id of the profile most recently bound in getView, or -1 before the first bind; addCards
     * skips any incoming profile with this id.
     */
    private long lastItemId = -1;
    /**
     * Created on first use by getCards, and every other member goes through that getter, so it is
     * never null when read.
     */
    private CardList cards;
    /**
     * Fraction of the fling view height used as horizontal margin per stack step. A 1000 px view
     * gives (int) 14.0 = 14 px per step.
     */
    private float marginFactor = 0.014f;
    private RtmAdapter sentenceAdapter;
    Context context;
    SwipeFlingAdapterView flingView;
    /**
     * Fling view width, height and height/width ratio in px, set once by the layout listener in
     * the constructor and zero before that.
     */
    int viewWidth;
    int viewHeight;
    float aspectRatio;

    /**
     * Registers a listener to capture the fling view's size after its first layout pass, then
     * builds the RTM adapter with the "Card" profile type.
     */
    public CardAdapter(final Context context, final SwipeFlingAdapterView flingView) {
        this.context = context;
        this.flingView = flingView;
        //grab full size of cards from XML layout
        flingView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first callback, so the size is captured once and the
                        // layout requested below does not run this again.
                        flingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        viewHeight = flingView.getHeight();//height is ready
                        viewWidth = flingView.getWidth();//width is ready
                        //grab the aspect ratio so that we can scale width/height of cards down
                        aspectRatio = (float) viewHeight / viewWidth;
                        // Asks for another layout pass now that the size fields are filled in.
                        flingView.requestLayout();
                    }
                }
        );
        this.sentenceAdapter = new RtmAdapter(context, "Card");
    }

    /**
     * Returns null for positions at or past the end instead of throwing. Negative positions are
     * not checked here and go straight to the list.
     */
    public UserProfile getCard(int position) {
        if (position >= getCards().size()) return null;
        return (UserProfile) getCards().get(position);
    }

    public CardList getCards() {
        if (cards == null) cards = new CardList();
        return this.cards;
    }

    /**
     * Appends each profile unless its id equals lastItemId, or App.appData.hasUser() is true and
     * that user's ignore list contains the id. A null collection is a no-op. Each element is cast
     * to UserProfile while iterating, so any other element type throws ClassCastException.
     */
    public void addCards(Collection items) {
        if (items == null) return;
        for (UserProfile item : (Collection<UserProfile>) items) {
            boolean add = true;
            if (item.getId() == lastItemId) add = false;
            if (App.appData.hasUser()) {
                if (App.appData.getUser().checkIgnoredId(item.getId())) add = false;

            }
            if (add) {
                getCards().addMeeting(item);
            }
        }
    }

    /**
     * Calls CardList.remove() only when the list is non-empty, so an empty stack is left
     * untouched.
     */
    public void removeTopCard() {
        if (getCards().size() > 0) getCards().remove();
    }

    @Override
    public int getCount() {
        return getCards().size();
    }

    @Override
    public Object getItem(int position) {
        return getCard(position);
    }

    /**
     * Uses the profile id as the item id, with -1 past the end, matching getCard's bound check.
     */
    @Override
    public long getItemId(int position) {
        if (position >= getCards().size()) return -1;
        return ((UserProfile) getCards().get(position)).getId();
    }

    /**
     * Reuses the holder stored in convertView's tag, or inflates layout_card and does the one-time
     * work: view lookups, translated labels and typefaces. Every bind then sets elevation and
     * margins from position and delegates the content to bindCard. position must be below
     * getCount(), because a null profile from getCard would make profile.getId() throw.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CardViewHolder holder;
        if (convertView == null) {
            holder = new CardViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_card, parent, false);
            holder.cardView = (CardView) convertView.findViewById(R.id.card_view);
            holder.cardView.setCardBackgroundColor(Color.WHITE);
            holder.image = (ImageView) convertView.findViewById(R.id.card_image_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.card_name_tv);
            holder.locationView = (TextView) convertView.findViewById(R.id.card_location_tv);
            holder.headlineView = (TextView) convertView.findViewById(R.id.card_headline_tv);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.card_progressbar);
            holder.summaryView = (TextView) convertView.findViewById(R.id.card_full_summary_tv);
            holder.interestedLabel = (TextView) convertView.findViewById(R.id.layout_card_skills_overlay_interested_tv);
            holder.skipLabel = (TextView) convertView.findViewById(R.id.layout_card_skills_overlay_skip_tv);
            // Translated label and button texts are applied only at inflation; reused views keep
            // the texts they were created with.
            holder.interestedLabel.setText(App.appData.getTranslations().interestedLabel);
            holder.skipLabel.setText(App.appData.getTranslations().skipLabel);
            holder.skipButton = (Button) convertView.findViewById(R.id.card_skip_button);
            holder.interestedButton = (Button) convertView.findViewById(R.id.card_interested_button);
            holder.progressFrame = (FrameLayout) convertView.findViewById(R.id.card_progressbar_fl);
            holder.tagContainer = (LinearLayout) convertView.findViewById(R.id.rtm_container_layout_ll);
            TextViewStyler.applyTypeface(App.boldTypeface, holder.skipButton, holder.interestedButton, holder.nameView);
            TextViewStyler.applyTypeface(App.regularTypeface, holder.locationView, holder.headlineView, holder.summaryView, holder.skipLabel, holder.interestedLabel);
            holder.skipButton.setText(App.appData.getTranslations().skipLabel);
            holder.interestedButton.setText(App.appData.getTranslations().interestedLabel);
            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }
        holder.position = position;
        UserProfile profile = getCard(position);
        // Recorded here so a later addCards call rejects a copy of the card just drawn.
        lastItemId = profile.getId();
        // Stack step used for margins: positions 0 and 1 both give 0, position 2 gives 1 and
        // position 3 gives 2, so the two front cards share the same size.
        int scale = position > 0 ? position - 1 : position;
        // Number of cards treated as visible: the card count capped by the max_visible_cards
        // resource.
        int numCards = Math.min(getCount(), context.getResources().getInteger(R.integer.max_visible_cards));
        //Set elevation for API 21 and up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation in dp is 2 + (numCards - position) * 2. With 3 visible cards, position 0
            // gets 8 dp, 1 gets 6 and 2 gets 4.
            holder.cardView.setElevation(CameraUtils.dpToPx(2 + (numCards - position) * 2));
        } else {
            // View.setElevation exists only from API 21, so older versions go through CardView's
            // own setCardElevation.
            holder.cardView.setCardElevation(CameraUtils.dpToPx(2 + (numCards - position) * 2));
        }
        //Bottom card margin in px
        int maxVertPadding = CameraUtils.dpToPx(2.0f);
        //Scale down horizontal padding
        int horizPadding = (int) (viewHeight * marginFactor) * scale;
        //Scale down vertical padding in ratio of view aspect
        int vertPadding = (int) (horizPadding * aspectRatio);
        //Set margin
        ((FrameLayout.LayoutParams) holder.cardView.getLayoutParams()).setMargins(horizPadding,
                vertPadding* 2, horizPadding, maxVertPadding);

        // The margins were changed on the existing layout params object, so a new layout pass is
        // needed before they take effect.
        holder.cardView.requestLayout();
        bindCard(profile, holder);
        return convertView;
    }

    /**
     * A null profile leaves the holder as it was. Each optional text view is hidden with GONE when
     * its value is null (the headline also when empty), so a recycled card never shows the
     * previous profile's text.
     */
    private void bindCard(UserProfile profile, CardViewHolder holder) {
        if (profile != null) {
            if (profile.getHeadline() != null && !profile.getHeadline().equals("")) {
                holder.headlineView.setText(profile.getHeadline());
                holder.headlineView.setVisibility(View.VISIBLE);
            } else {
                holder.headlineView.setVisibility(View.GONE);
            }
            if (profile.getName() != null) {
                holder.nameView.setText(profile.getName());
                holder.nameView.setVisibility(View.VISIBLE);
            } else {
                holder.nameView.setVisibility(View.GONE);
            }
            if (profile.getLocation() != null) {
                holder.locationView.setText(profile.getLocation());
                holder.locationView.setVisibility(View.VISIBLE);
            } else {
                holder.locationView.setVisibility(View.GONE);
            }

            // The RTM score is treated as a fraction and truncated to a percentage: 0.737 gives
            // progress 73.
            float ratio = (float) profile.getRtmScore();
            int progress = (int) (ratio * 100);
            holder.progressBar.setProgress(progress);
            // A listener from an earlier bind of this recycled holder is kept in the bar's tag
            // under the card_progressbar key. It is detached first so listeners for old profiles
            // don't pile up and keep moving the text.
            Object oldLayoutListener = holder.progressBar.getTag(R.id.card_progressbar);
            if (oldLayoutListener != null) {
                holder.progressBar.removeOnLayoutChangeListener((View.OnLayoutChangeListener) oldLayoutListener);
            }
            // On every layout of the bar, styles the percentage text that sits in progressFrame
            // and moves it along the bar in proportion to the score.
            View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    TextView progressBarText = (TextView) holder.progressFrame.findViewById(R.id.card_progress_tv);
                    progressBarText.setTextColor(context.getResources().getColor(R.color.white));
                    TextViewStyler.applyTypeface(App.boldTypeface, progressBarText);
                    progressBarText.setTextSize(13);
                    progressBarText.setText(String.valueOf(progress) + "%");
                    // x = left + ratio * (bar width - text width), then shifted 84 px left and 15
                    // px more past 775. With left 0, a 600 px bar, 60 px text and ratio 0.5 this
                    // gives 270 - 84 = 186.
                    float position = left + ratio * ((float) (right - left - progressBarText.getWidth()));
                    float topY = top + 9;
                    position = position - 84;
                    if (position > 775) {
                        position -= 15;
                    }
                    progressBarText.setX(position);
                    progressBarText.setY(topY);
                }
            };
            // The listener is registered and stored in the tag together, so the next bind can find
            // and remove it.
            holder.progressBar.addOnLayoutChangeListener(layoutListener);
            holder.progressBar.setTag(R.id.card_progressbar, layoutListener);
            if (profile.getSummary() != null) {
                holder.summaryView.setText(profile.getSummary());
                holder.summaryView.setVisibility(View.VISIBLE);
            } else {
                holder.summaryView.setVisibility(View.GONE);
            }
            // Both buttons act on the fling view's current top card, not on the card they are
            // drawn on: skip selects left and interested selects right.
            holder.skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flingView.getTopCardListener().selectLeft();
                }
            });
            holder.interestedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flingView.getTopCardListener().selectRight();
                }
            });

            // Cleared first because a recycled holder still holds the previous profile's prompt
            // views.
            holder.tagContainer.removeAllViews();
            if (profile.getRtm() != null && profile.getRtm().size() >= 0) {
                // Builds a bold label and a two-line sentence for each prompt, then appends the
                // pair only if it still fits.
                for (Prompt sentence : (Iterable<Prompt>) profile.getRtm()) {
                    TextView label = new TextView(context);
                    label.setText(sentence.label);
                    label.setTextColor(context.getResources().getColor(R.color.purple_blue));
                    label.setTextSize(10);
                    label.setGravity(Gravity.CENTER);
                    label.setMaxLines(1);
                    label.setPadding(0,28,0,0);
                    label.setEllipsize(TextUtils.TruncateAt.END);
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    label.setLayoutParams(labelParams);
                    // measure(0,0) passes UNSPECIFIED specs, giving the view's natural size with
                    // no parent constraint.
                    label.measure(0,0);
                    TextView sentenceText = new TextView(context);
                    sentenceText.setText(sentence.sentence);
                    sentenceText.setTextColor(context.getResources().getColor(R.color.greyish_purple));
                    sentenceText.setTextSize(14);
                    sentenceText.setGravity(Gravity.CENTER);
                    sentenceText.setMaxLines(2);
                    sentenceText.setPadding(0,8,0,0);
                    sentenceText.setEllipsize(TextUtils.TruncateAt.END);
                    sentenceText.setLayoutParams(labelParams);
                    sentenceText.measure(0,0);
                    TextViewStyler.applyTypeface(App.boldTypeface, label);
                    TextViewStyler.applyTypeface(App.regularTypeface, sentenceText);

                    // The container and headline are measured again on every iteration, so the
                    // container height includes pairs added earlier in the loop.
                    holder.tagContainer.measure(0,0);
                    holder.headlineView.measure(0,0);
                    double headlineWidth = (double) flingView.getWidth();
                    // Estimates the headline's wrapped rows from its unconstrained width: 1500 px
                    // of text in a 600 px wide view gives floor(2.5) + 1 = 3 rows.
                    int headlineRowCount = (int) Math.floor(holder.headlineView.getMeasuredWidth()/headlineWidth) + 1;
                    float headlineHeight = headlineRowCount * holder.headlineView.getMeasuredHeight();
                    float containerHeight = holder.tagContainer.getMeasuredHeight() - 36;
                    // Example: a 900 px card and a 2-row headline of 40 px each leave 300 - 80 =
                    // 220 px. A 100 px container plus a 30 + 60 px pair totals 190, so the pair is
                    // added. A second pair of the same size would reach 280 and be skipped.
                    float cardHeight = flingView.getHeight();
                    // only add the sentence while the tags fit in the upper third of the card
                    if (containerHeight + ((float) label.getMeasuredHeight() + sentenceText.getMeasuredHeight()) < cardHeight/3 - headlineHeight)
                    {
                        holder.tagContainer.addView(label);
                        holder.tagContainer.addView(sentenceText);
                    }
                }

            }


                // The image is requested on every bind. The no_connection icon shows while it
                // loads and on error, and the result passes through CircleTransform.
                App.networkConfig.load(profile.getProfileImageUrl())
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.icon_no_connection)
                        .error(R.drawable.icon_no_connection)
                        .into(holder.image);
        }
    }


}
