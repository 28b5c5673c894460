/*
 * Shows the clipboard history as a vertical RecyclerView inside a keyboard board. It has an
 * empty-state label, swipeable rows, and pin, remove and share buttons on each row. The
 * constructor copies the items held by ClipboardDataManager into clipboardItems, sorts them and
 * binds the adapter, which reads that same list for every row. Row listeners such as
 * PinClickListener and RemoveClickListener get the adapter and a row position. They edit
 * clipboardItems and the data manager, notify the adapter and refresh the label, so the screen and
 * the stored history stay in step.
 */
package ag;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.impl.m_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.black.pink.simple.R;
import com.bralerix.model.app.ClipBoardItem;

import util.DisplayUtils;
import di.ClipboardDataManager;
import dn.ItemTouchCallback;
import dn.ItemTouchHelper;
import dn.ItemTouchScrollListener;
import ke.BoardHolder;
import ui.diybackground.ShareClickListener;
import event.KaomojiEvent;
import vc.ClipItemClickListener;
import theme.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public final class ClipboardPanelHolder extends BoardHolder implements View.OnClickListener {
    public Context context;
    /**
     * Sorted working list of ClipBoardItem entries, shared with the row listeners; the adapter
     * treats a null list as empty.
     */
    public ArrayList clipboardItems;
    public LinearLayoutManager layoutManager;
    public ClipboardAdapter adapter;
    public AppCompatTextView emptyView;
    public ClipboardDataManager clipboardData;

    /**
     * Holds no data of its own and reads the outer clipboardItems, so every change to that list
     * must be followed by a notify call on this adapter.
     */
    public final class ClipboardAdapter extends RecyclerView.Adapter {
        /**
         * Exposed so that row listeners, which only receive the adapter, can reach the owning
         * panel and its list.
         */
        public final ClipboardPanelHolder panel = ClipboardPanelHolder.this;

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return ClipboardPanelHolder.this.clipboardItems == null ? 0 : ClipboardPanelHolder.this.clipboardItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ClipboardViewHolder viewHolder = (ClipboardViewHolder) holder;
            ClipBoardItem clipboardItem = null;
            // Guards against a position past the end of the list, so a stale bind leaves the row
            // untouched instead of throwing.
            if (ClipboardPanelHolder.this.clipboardItems != null && position < ClipboardPanelHolder.this.clipboardItems.size()) {
                clipboardItem = (ClipBoardItem) ClipboardPanelHolder.this.clipboardItems.get(position);
            }
            if (clipboardItem == null) return;
            // Null content is shown, and passed to the click and share listeners, as an empty
            // string.
            String content = clipboardItem.getContent() == null ? "" : clipboardItem.getContent();
            viewHolder.contentView.setText(content);
            viewHolder.contentView.setOnClickListener(new ClipItemClickListener(this, content, 1));
            viewHolder.contentView.post(new m_2(viewHolder, 20));
            // The pin and remove listeners capture the position at bind time, so after a move or
            // removal the affected range must be rebound to keep these positions current.
            viewHolder.topButton.setOnClickListener(new PinClickListener(this, clipboardItem, position));
            viewHolder.removeButton.setOnClickListener(new RemoveClickListener(this, position));
            viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, content, 2));
            // Both branches set every pinned-state view because rows are recycled; without the
            // else branch, an unpinned item could keep a pinned row's gray background and split
            // line.
            if (clipboardItem.isTop()) {
                viewHolder.topIconView.setVisibility(View.VISIBLE);
                viewHolder.itemLayout.setBackgroundColor(ClipboardPanelHolder.this.context.getResources().getColor(R.color.top_gray_background));
                viewHolder.splitLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topIconView.setVisibility(View.GONE);
                viewHolder.itemLayout.setBackground(null);
                viewHolder.splitLine.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView adds the row view itself.
            View view = LayoutInflater.from(ClipboardPanelHolder.this.context).inflate(R.layout.setting_clipboard_item, parent, false);
            Context context = ClipboardPanelHolder.this.context;
            return new ClipboardViewHolder(view);
        }

    }

    /**
     * Holds the row views and tells the swipe helper which view slides, how far it slides, and
     * which view holds the content.
     */
    public static final class ClipboardViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelper.SwipeableHolder {
        public final View itemLayout;
        public final TextView contentView;
        public View topButton;
        public View shareButton;
        public View removeButton;
        public View slideView;
        public View topIconView;
        public View splitLine;

        public ClipboardViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rl_clipboard_item);
            contentView = view.findViewById(R.id.tv1);
            topButton = view.findViewById(R.id.button_top);
            shareButton = view.findViewById(R.id.button_share);
            removeButton = view.findViewById(R.id.button_remove);
            slideView = view.findViewById(R.id.slide);
            topIconView = view.findViewById(R.id.iv_clipboard_item_top);
            splitLine = view.findViewById(R.id.view_button_split);
        }

        @Override
        public final float getSwipeWidth() {
            // The swipe width is 144 dp, converted to pixels for the current display.
            return DisplayUtils.dpToPx(itemView.getContext(), 144.0F);
        }

        @Override
        public final View getSwipeContainer() {
            // The whole item layout is the view that moves during a swipe.
            return itemLayout;
        }

        @Override
        public final View getContentView() {
            return contentView;
        }
    }

    public ClipboardPanelHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.clipboardData = ClipboardDataManager.getInstance();
        View root = (View) this.rootView;
        RecyclerView recyclerView = root.findViewById(R.id.coverflow);
        this.emptyView = root.findViewById(R.id.tv_clipboard_empty);
        // The empty label takes the theme's colorSuggested color, with 0 passed as the fallback.
        int textColor = ThemeManager.Holder.INSTANCE.getColor("colorSuggested", 0);
        this.emptyView.setTextColor(textColor);
        this.layoutManager = new LinearLayoutManager(this.context);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new ClipboardAdapter();
        recyclerView.setAdapter(this.adapter);
        // Attach the swipe helper to the clipboard list
        ItemTouchCallback callback = new ItemTouchCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        RecyclerView attachedView = touchHelper.recyclerView;
        // Binds the swipe helper only when it is not already bound to this list. A previous list,
        // if there is one, first loses the helper's decoration, touch and attach listeners, its
        // recover animations and its velocity tracker.
        if (attachedView != recyclerView) {
            if (attachedView != null) {
                attachedView.removeItemDecoration(touchHelper);
                touchHelper.recyclerView.removeOnItemTouchListener(touchHelper.onItemTouchListener);
                touchHelper.recyclerView.removeOnChildAttachStateChangeListener(touchHelper);

                int index;
                for(index = touchHelper.recoverAnimations.size() - 1; index >= 0; --index) {
                    ItemTouchHelper.SwipeChildHolder childHolder = (ItemTouchHelper.SwipeChildHolder)touchHelper.recoverAnimations.get(0);
                    touchHelper.callback.clearView(childHolder.viewHolder);
                }

                touchHelper.recoverAnimations.clear();
                VelocityTracker velocityTracker = touchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.velocityTracker = null;
                }
            }

            touchHelper.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            // Swipe velocity thresholds come from the RecyclerView library's dimensions and touch
            // slop comes from the system, so swipe detection scales with the device.
            touchHelper.swipeEscapeVelocity = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity);
            touchHelper.maxSwipeVelocity = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity);
            touchHelper.touchSlop = ViewConfiguration.get(touchHelper.recyclerView.getContext()).getScaledTouchSlop();
            touchHelper.recyclerView.addItemDecoration(touchHelper);
            touchHelper.recyclerView.addOnItemTouchListener(touchHelper.onItemTouchListener);
            touchHelper.recyclerView.addOnChildAttachStateChangeListener(touchHelper);
            // The helper also receives scroll events from this list.
            touchHelper.recyclerView.addOnScrollListener(new ItemTouchScrollListener(touchHelper));
        }
        touchHelper.swipeMode = 2;

        // A new ArrayList is made, so sorting here does not reorder the manager's own collection.
        // Changes must therefore be pushed back through the manager, as the pin and remove
        // listeners do.
        this.clipboardItems = new ArrayList<>(clipboardData.getItems());
        // Order follows ClipBoardItem's natural ordering.
        Collections.sort(clipboardItems);
        if (null != this.adapter) {
            this.adapter.notifyDataSetChanged();
        }

        // Runs last so the label matches the freshly loaded list; an empty history shows it.
        this.updateEmptyView();
    }

    /**
     * Shows the empty label when the list is null or empty and hides it otherwise. It does nothing
     * if the label view was not found.
     */
    public final void updateEmptyView() {
        if (this.emptyView != null ) {
            if (this.clipboardItems != null && !this.clipboardItems.isEmpty()) {
                this.emptyView.setVisibility(View.GONE);
            } else {
                this.emptyView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public final void onClick(View v) {
        // Only a click on the tv1 view has an effect, and only when its tag is a non-empty String.
        // That text is then posted on the default EventBus as a KaomojiEvent; a null or empty tag
        // posts nothing.
        if (this.context != null) {
            int id = v.getId();
            if (id == R.id.tv1) {
                String value = (String) v.getTag();
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                EventBus.getDefault().post(new KaomojiEvent(17, value));
            }

        }
    }




}
