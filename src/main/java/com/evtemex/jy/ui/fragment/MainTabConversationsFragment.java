/*
 * Conversation list tab: ChatViewModel's conversation items fill a divided RecyclerView, and an
 * empty view replaces it when the list is null or empty. The unread message count is forwarded to
 * the host activity through MainCallback, which the host must implement. A long press offers a
 * menu that feeds the item to ChatViewModel's delete request, and the delete Resource drives a
 * progress dialog through LOADING, SUCCESS and ERROR. A banner asking to enable notifications is
 * shown when they are off and hides itself once either of its buttons is tapped.
 */
package com.evtemex.jy.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.ConversationItemEntity;
import com.evtemex.jy.ui.activities.ChatActivity;
import com.evtemex.jy.ui.adapter.ConversationsAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.ConversationItemCallback;
import com.evtemex.jy.ui.viewcallback.MainCallback;
import com.evtemex.jy.ui.viewmodel.ChatViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.NotificationUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.ViewUtils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

public class MainTabConversationsFragment extends BaseFragment
        implements ConversationItemCallback {

    private MainCallback callback;
    private RecyclerView recyclerView;
    private TextView tv_empty;
    private ConversationsAdapter mListAdapter;
    private ChatViewModel chatViewModel;
    private ProgressDialog dialog;
    private View dialogNotifySetting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so the fragment takes part in the activity's options menu callbacks.
        setHasOptionsMenu(true); // 必须
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Attaching to a host without MainCallback fails immediately with a RuntimeException.
        if (context instanceof MainCallback) {
            callback = (MainCallback) context;
        } else {
            throw new RuntimeException(context + " must implement MainCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab_conversations, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);
        tv_empty = view.findViewById(R.id.tv_empty);
        // 列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // requireNonNull makes a missing divider drawable fail here, at view creation, rather than
        // later inside the decoration.
        DividerItemDecoration itemDecor = new DividerItemDecoration(requireActivity(),
                DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(
                Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.item_divider_online)));
        recyclerView.addItemDecoration(itemDecor);
        // The adapter reports taps and long presses back to this fragment through
        // ConversationItemCallback.
        mListAdapter = new ConversationsAdapter(this);
        recyclerView.setAdapter(mListAdapter);
        // 进度对话框
        dialog = new ProgressDialog(getActivity());
        // Stops a stray touch from dismissing the progress dialog while a delete is running.
        dialog.setCanceledOnTouchOutside(false);
        dialogNotifySetting = view.findViewById(R.id.dialog_notify_setting);
        // Registering a listener makes the banner clickable, so taps on its body are consumed by
        // the banner itself.
        view.findViewById(R.id.dialog_notify_setting)
                .setOnClickListener(v -> onClickNotifySettingDialogView());
        view.findViewById(R.id.dialog_notify_setting_open)
                .setOnClickListener(v -> onClickNotifySettingOpenBtn());
        view.findViewById(R.id.dialog_notify_setting_close)
                .setOnClickListener(v -> onClickNotifySettingDialogCloseBtn());
        // The banner is made visible only if notifications are disabled when the view is created;
        // otherwise it keeps its layout default.
        if (!NotificationUtils.isNotificationEnable(requireContext())) {
            dialogNotifySetting.setVisibility(View.VISIBLE);
        }

        // 消息会话
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // All three observers follow the view lifecycle, so they detach when the view is
        // destroyed.
        chatViewModel.loadConversationItems()
                .observe(getViewLifecycleOwner(), this::onConversationItemsChanged);
        chatViewModel.loadMsgUnReadCount()
                .observe(getViewLifecycleOwner(), this::onMsgUnReadCountChanged);
        // This LiveData emits after setDeleteConversationItemArgs is called from the long-press
        // menu.
        chatViewModel.deleteConversationItem()
                .observe(getViewLifecycleOwner(), this::onDeleteConversationItemResourceChanged);
    }

    private void onDeleteConversationItemResourceChanged(Resource<Boolean> booleanResource) {
        if (booleanResource == null) return;

        // SUCCESS alone is not enough: a null or false result is also shown as a failed delete,
        // and only true closes the dialog silently.
        if (Status.SUCCESS.equals(booleanResource.status)) {
            dialog.dismiss();
            if (booleanResource.data == null || !booleanResource.data) {
                ToastMessage.showText(getActivity(), "删除失败");
            }
        } else if (Status.LOADING.equals(booleanResource.status)) {
            // LOADING reuses the single progress dialog with the delete message.
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(booleanResource.status)) {
            // ERROR closes the dialog and shows a separate error toast, distinct from the
            // false-result message.
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "删除出错");
        }
    }

    private void onMsgUnReadCountChanged(Integer msgUnReadCount) {
        if (callback != null) {
            // A null count is reported as 0, and nothing is sent while no host is attached.
            callback.onConversationsStatusChanged(msgUnReadCount == null ? 0 : msgUnReadCount);
        }
    }

    private void onConversationItemsChanged(List<ConversationItemEntity> conversationItemEntities) {
        // On null or empty input the adapter keeps its previous rows; they are only hidden behind
        // the empty view.
        if (conversationItemEntities == null || conversationItemEntities.isEmpty()) {
            ViewUtils.showErrorView(tv_empty, recyclerView);
        } else {
            ViewUtils.showContentView(tv_empty, recyclerView);
            mListAdapter.setData(conversationItemEntities);
        }
    }

    @Override
    public void onClickConversationItem(ConversationItemEntity entity) {
        final String userId = entity.userId;
        final String nickname = entity.nickname;
        final String avatarThumb = entity.avatarThumb;
        // Only the user id, nickname and thumbnail are passed to the chat screen.
        ChatActivity.open(getActivity(), userId, nickname, avatarThumb);
    }

    @Override
    public boolean onLongClickConversationItem(View view, ConversationItemEntity conversationItemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The selected index is ignored, so choosing any entry of message_item_menu requests
        // deletion of this conversation.
        builder.setItems(R.array.message_item_menu,
                (dialog, which) -> chatViewModel.setDeleteConversationItemArgs(conversationItemEntity));
        builder.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    private void onClickNotifySettingDialogCloseBtn() {
        dialogNotifySetting.setVisibility(View.GONE);
    }

    private void onClickNotifySettingOpenBtn() {
        // The banner is hidden as soon as system settings open, whether or not the user then
        // enables notifications.
        NotificationUtils.openNotificationSetting(requireContext());
        dialogNotifySetting.setVisibility(View.GONE);
    }

    private void onClickNotifySettingDialogView() {
    }
}
