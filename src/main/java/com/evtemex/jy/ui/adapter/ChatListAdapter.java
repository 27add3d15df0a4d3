/*
 * Feeds a RecyclerView of chat messages. setData stores or diffs a list of ChatItemEntity.
 * getItemViewType maps each entity's msgType string and direction to an int code, and
 * onCreateViewHolder turns that code into a holder with its own layout: Left holders for incoming
 * messages, Right holders for outgoing ones. onBindViewHolder hands the entity and the shared
 * ChatCallback to the holder's setup. The items list is the one piece of state every method reads;
 * it stays null until the first setData, and getItemCount reports 0 until then.
 */
package com.evtemex.jy.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.jy.ui.viewholders.BaseChatItemViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesLeftAudioViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesLeftImageViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesLeftRedPacketViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesLeftShortVideoViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesLeftTextViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesLeftWebPageViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesRightAudioViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesRightImageViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesRightRedPacketViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesRightShortVideoViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesRightTextViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemBubblesRightWebPageViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemRechargeViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemRefuseViewHolder;
import com.evtemex.jy.ui.viewholders.ChatItemUnknownViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChatListAdapter extends RecyclerView.Adapter<BaseChatItemViewHolder> {
    /**
     * Null until the first setData, which is how setData tells a first load from a later one; the
     * list is kept by reference as passed in, not copied here.
     */
    public List<ChatItemEntity> items;
    /**
     * Handed unchanged to every holder's setup call in onBindViewHolder.
     */
    private final ChatCallback mChatCallback;
    /**
     * View-type codes: the tens digit names the content kind and the units digit the direction, 0
     * for incoming and 1 for outgoing, so an outgoing audio message is 31.
     */
    private static final int ITEM_IN_TEXT = 10;
    private static final int ITEM_OUT_TEXT = 11;
    private static final int ITEM_IN_IMAGE = 20;
    private static final int ITEM_OUT_IMAGE = 21;
    private static final int ITEM_IN_AUDIO = 30;
    private static final int ITEM_OUT_AUDIO = 31;
    private static final int ITEM_IN_WEB_PAGE = 40;
    private static final int ITEM_OUT_WEB_PAGE = 41;
    private static final int ITEM_IN_SHORT_VIDEO = 50;
    private static final int ITEM_OUT_SHORT_VIDEO = 51;
    private static final int ITEM_IN_RED_PACKET = 60;
    private static final int ITEM_OUT_RED_PACKET = 61;
    /**
     * Refusal, qua-refusal and unknown codes carry no direction and are public, unlike the bubble
     * codes above.
     */
    public static final int ITEM_REFUSE = 70;
    public static final int ITEM_QUA_REFUSE = 71;
    public static final int ITEM_UNKNOWN = 90;

    public ChatListAdapter(ChatCallback chatCallback) {
        this.mChatCallback = chatCallback;
    }

    /**
     * On the first call the whole list is announced as an insert of data.size() rows from position
     * 0. Later calls compute a DiffUtil diff against the current list and dispatch only the moves,
     * inserts, removals and changes it finds. data must not be null, since its size is read on
     * both paths. Because the list is kept by reference, passing the same object again after
     * editing it in place makes old and new identical, and nothing is dispatched.
     */
    public void setData(final List<ChatItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // The callback reads this.items as the old list, so the diff has to be computed before
            // items is replaced below.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ChatListAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    ChatItemEntity oldUser = ChatListAdapter.this.items.get(oldItemPosition);
                    ChatItemEntity newUser = data.get(newItemPosition);
                    // Rows are the same message when their msgId strings match. StringUtils.equals
                    // treats two nulls as equal, so two messages that both lack a msgId count as
                    // one row.
                    return StringUtils.equals(oldUser.msgId, newUser.msgId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ChatItemEntity oldUser = ChatListAdapter.this.items.get(oldItemPosition);
                    ChatItemEntity newUser = data.get(newItemPosition);
                    // Only these six fields decide whether a matched row is rebound; a change in
                    // any other field leaves the row's view as it was.
                    return oldUser.status == newUser.status &&
                            oldUser.audioState == newUser.audioState &&
                            oldUser.redPacketState == newUser.redPacketState &&
                            oldUser.showTime == newUser.showTime &&
                            StringUtils.equals(oldUser.imgThumbFile, newUser.imgThumbFile) &&
                            StringUtils.equals(oldUser.videoThumbFile, newUser.videoThumbFile);
                }
            });
            // Swapped in before dispatching, because the notify calls made by dispatchUpdatesTo
            // let RecyclerView read getItemCount and bind rows, and those reads must already see
            // the new list.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    /**
     * Each branch calls equals on the literal rather than on msgType, so a null msgType falls
     * through every branch to ITEM_UNKNOWN. Example: msgType "image" with ChatHelper.isDirectionIn
     * true gives ITEM_IN_IMAGE, 20; with it false the result is ITEM_OUT_IMAGE, 21.
     */
    @Override
    public int getItemViewType(int position) {
        ChatItemEntity entity = items.get(position);
        if ("text".equals(entity.msgType)) {
            if (ChatHelper.isDirectionIn(entity)) {
                return ITEM_IN_TEXT;
            } else {
                return ITEM_OUT_TEXT;
            }
        } else if ("image".equals(entity.msgType)) {
            if (ChatHelper.isDirectionIn(entity)) {
                return ITEM_IN_IMAGE;
            } else {
                return ITEM_OUT_IMAGE;
            }
        } else if ("audio".equals(entity.msgType)) {
            if (ChatHelper.isDirectionIn(entity)) {
                return ITEM_IN_AUDIO;
            } else {
                return ITEM_OUT_AUDIO;
            }
        } else if ("webpage".equals(entity.msgType)) {
            if (ChatHelper.isDirectionIn(entity)) {
                return ITEM_IN_WEB_PAGE;
            } else {
                return ITEM_OUT_WEB_PAGE;
            }
        } else if ("short_video".equals(entity.msgType)) {
            if (ChatHelper.isDirectionIn(entity)) {
                return ITEM_IN_SHORT_VIDEO;
            } else {
                return ITEM_OUT_SHORT_VIDEO;
            }
        } else if ("red_packet".equals(entity.msgType)) {
            if (ChatHelper.isDirectionIn(entity)) {
                return ITEM_IN_RED_PACKET;
            } else {
                return ITEM_OUT_RED_PACKET;
            }
        } else if ("qua_refuse_text".equals(entity.msgType)) {
            return ITEM_QUA_REFUSE;
        } else if ("refuse_text".equals(entity.msgType)) {
            return ITEM_REFUSE;
        } else {
            return ITEM_UNKNOWN;
        }
    }

    /**
     * Each code from getItemViewType picks one holder class and one layout; incoming codes get the
     * Left holders and outgoing codes the Right holders. Layouts are inflated with attachToRoot
     * false because RecyclerView attaches the item view itself. Any code not listed, ITEM_UNKNOWN
     * included, ends in the last branch.
     */
    @NonNull
    @Override
    public BaseChatItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ITEM_IN_TEXT == viewType) {
            return new ChatItemBubblesLeftTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_text, parent, false));
        } else if (ITEM_OUT_TEXT == viewType) {
            return new ChatItemBubblesRightTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_text, parent, false));
        } else if (ITEM_IN_IMAGE == viewType) {
            return new ChatItemBubblesLeftImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_image, parent, false));
        } else if (ITEM_OUT_IMAGE == viewType) {
            return new ChatItemBubblesRightImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_image, parent, false));
        } else if (ITEM_IN_AUDIO == viewType) {
            return new ChatItemBubblesLeftAudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_audio, parent, false));
        } else if (ITEM_OUT_AUDIO == viewType) {
            return new ChatItemBubblesRightAudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_audio, parent, false));
        } else if (ITEM_IN_WEB_PAGE == viewType) {
            return new ChatItemBubblesLeftWebPageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_webpage, parent, false));
        } else if (ITEM_OUT_WEB_PAGE == viewType) {
            return new ChatItemBubblesRightWebPageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_webpage, parent, false));
        } else if (ITEM_IN_SHORT_VIDEO == viewType) {
            return new ChatItemBubblesLeftShortVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_short_video, parent, false));
        } else if (ITEM_OUT_SHORT_VIDEO == viewType) {
            return new ChatItemBubblesRightShortVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_short_video, parent, false));
        } else if (ITEM_IN_RED_PACKET == viewType) {
            return new ChatItemBubblesLeftRedPacketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_red_packet, parent, false));
        } else if (ITEM_OUT_RED_PACKET == viewType) {
            return new ChatItemBubblesRightRedPacketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_red_packet, parent, false));
        } else if (ITEM_REFUSE == viewType) {
            return new ChatItemRefuseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_refuse, parent, false));
        } else if (ITEM_QUA_REFUSE == viewType) {
            // ITEM_QUA_REFUSE is served by ChatItemRechargeViewHolder with the qua_refuse layout.
            return new ChatItemRechargeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_qua_refuse, parent, false));
        } else {
            return new ChatItemUnknownViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_unknown, parent, false));
        }
    }

    /**
     * Reads the entity at holder.getAdapterPosition() rather than at the position argument, and
     * passes it with the shared callback to the matching holder's setup. Refuse and unknown
     * holders match no branch, so they get no setup call and show their layout as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseChatItemViewHolder holder, int position) {
        if (holder instanceof ChatItemBubblesLeftTextViewHolder) {
            ((ChatItemBubblesLeftTextViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesRightTextViewHolder) {
            ((ChatItemBubblesRightTextViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesLeftImageViewHolder) {
            ((ChatItemBubblesLeftImageViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesRightImageViewHolder) {
            ((ChatItemBubblesRightImageViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesLeftAudioViewHolder) {
            ((ChatItemBubblesLeftAudioViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesRightAudioViewHolder) {
            ((ChatItemBubblesRightAudioViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesLeftWebPageViewHolder) {
            ((ChatItemBubblesLeftWebPageViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesRightWebPageViewHolder) {
            ((ChatItemBubblesRightWebPageViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesLeftShortVideoViewHolder) {
            ((ChatItemBubblesLeftShortVideoViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesRightShortVideoViewHolder) {
            ((ChatItemBubblesRightShortVideoViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesLeftRedPacketViewHolder) {
            ((ChatItemBubblesLeftRedPacketViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemBubblesRightRedPacketViewHolder) {
            ((ChatItemBubblesRightRedPacketViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        } else if (holder instanceof ChatItemRechargeViewHolder) {
            ((ChatItemRechargeViewHolder) holder).setup(this.items.get(holder.getAdapterPosition()), this.mChatCallback);
        }
    }

    /**
     * Starts from zero rows while items is null, so the first setData's insert of data.size() rows
     * matches the new count.
     */
    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
