/*
 * Drives the lessons grid from a list of LessonEntry objects. Letters get an image cell; headers
 * and quizzes get a centered text cell. Each content view sits in a FrameLayout, and alpha, clicks
 * and font styling are applied to that outer cell. Binding asks isUnlocked, which checks the
 * lesson's free letters, then TamilCategories.categoryGroups against purchasedSkus. That answer is
 * captured in the click handler, so a purchase shows only once the items are bound again. Clicks
 * on open letters go to the listener, and clicks on locked letters go to the fragment's upgrade
 * popup.
 */
package app.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lessons.LessonEntry;
import app.lessons.LessonsFragment;
import app.purchases.PurchaseListener;
import app.styling.ViewStyler;
import app.tamil.categories.BaseActivity;
import app.tamil.categories.TamilCategories;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/* The lessons menu: headers, letter cells and quiz cells, with locked letters dimmed. */
public final class LessonsAdapter extends RecyclerView.Adapter<LessonsAdapter.Holder> {
    public BaseActivity activity;
    public PurchaseListener listener;
    public ViewStyler viewStyler;
    /**
     * The owned skus as last handed in; isUnlocked reads this set on every bind of a letter.
     */
    public HashSet purchasedSkus;
    /**
     * LessonEntry objects in display order. LessonSpanSizeLookup reads this same list, so both
     * must see the same contents.
     */
    public ArrayList items;
    public Drawable placeholder;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final View content;

        /**
         * The cell becomes itemView and the content its only child; the menu test reads the
         * content back as child 0.
         */
        public Holder(FrameLayout cell, View content) {
            super(cell);
            this.content = content;
            cell.addView(content);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((LessonEntry) this.items.get(position)).type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(this.activity);
        if (viewType == 1) {
            ImageView image = new ImageView(this.activity);
            image.setAdjustViewBounds(true);
            return new Holder(cell, image);
        }
        TextView text = new TextView(this.activity);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.parseColor("#3A2A10"));
        // The quiz label is 14 and both header kinds are 20; each view type gets its own holders,
        // so the size never needs resetting on rebind.
        text.setTextSize(viewType == 3 ? 14 : 20);
        return new Holder(cell, text);
    }

    /* A letter is unlocked when it is free in its lesson or any sku of its category is owned. */
    public boolean isUnlocked(LessonEntry entry) {
        if (entry.lesson.freeLetters.contains(entry.item.letter)) {
            return true;
        }
        // Null when the lesson name has no group; then only the lesson's free letters are open.
        List skus = (List) TamilCategories.categoryGroups.get(entry.lesson.name);
        if (skus != null) {
            for (Object sku : skus) {
                if (this.purchasedSkus.contains(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LessonEntry entry = (LessonEntry) this.items.get(position);
        if (entry.type == 1) {
            boolean unlocked = isUnlocked(entry);
            // The asset name is built from lesson and letter; for example, letter 1 of Vowels
            // loads small_Vowels_1.png.
            com.bumptech.glide.Glide.get(this.activity).load("small_" + entry.lesson.name + "_" + entry.item.letter + ".png", (ImageView) holder.content, this.placeholder);
            holder.itemView.setAlpha(unlocked ? 1.0f : 0.3f);
            // The handler uses the unlocked value from this bind. A later purchase changes the
            // click only after onBindViewHolder runs again.
            holder.itemView.setOnClickListener(v -> {
                if (unlocked) {
                    this.listener.onLetterSelected(entry.lesson.name, entry.item.letter);
                } else {
                    ((LessonsFragment) this.listener).popup.showUpgrade(entry.lesson.name);
                }
            });
        } else {
            ((TextView) holder.content).setText(entry.type == 3 ? "Quiz" : entry.lesson.name);
        }
        // apply styles only the children of the group it gets, so the wrapping cell lets it reach
        // the content TextView. Image cells have no TextView and are left as they are.
        this.viewStyler.apply((ViewGroup) holder.itemView);
    }
}
