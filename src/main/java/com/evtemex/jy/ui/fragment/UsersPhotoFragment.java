/*
 * Shows a refreshable grid of users with photos, three columns wide, and opens a user's detail
 * page when one is tapped, unless the viewer is first asked to buy VIP. onViewCreated sizes the
 * cells, then observes three sources: the viewer's own profile, the viewer's VIP record and the
 * photo-user list. The list is loaded with argument false at first and with true on
 * swipe-to-refresh. Taps are ignored until both the profile and the VIP record have arrived with
 * SUCCESS. After that, a viewer whose VIP is not valid according to VipHelper and whose gender is
 * not "2" gets the purchase prompt instead of the detail page.
 */
package com.evtemex.jy.ui.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.content.VipHelper;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.PhotoUserEntity;
import com.evtemex.jy.db.entity.VipEntity;
import com.evtemex.jy.ui.activities.UseInfoDetailActivity;
import com.evtemex.jy.ui.adapter.PhotoUsersAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.PhotoUserItemCallback;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.viewmodel.VipViewModel;
import com.evtemex.jy.ui.widget.GridSpacingItemDecoration;
import com.evtemex.jy.ui.widget.dialog.PromptBuyVipDialog;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UsersPhotoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
  PhotoUserItemCallback {

  /**
   * Used for the layout manager, the spacing decoration and the cell width alike, so the three
   * stay consistent.
   */
  private static final int COLUMN_SIZE = 3;

  private UserViewModel userViewModel;
  private SwipeRefreshLayout mSwipeRefreshWidget;

  private PhotoUsersAdapter mListAdapter;

  /**
   * Both fields are set only from SUCCESS results and stay null until then, which blocks item
   * taps.
   */
  private MyInfoDetailEntity mMyInfoDetailEntity;
  private VipEntity mMyVipEntity;

  public UsersPhotoFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_photo_users, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
    mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
    mSwipeRefreshWidget.setOnRefreshListener(this);

    RecyclerView mListView = view.findViewById(R.id.recyclerView);
    GridLayoutManager mLayoutManager = new GridLayoutManager(requireContext(), COLUMN_SIZE);
    mListView.setLayoutManager(mLayoutManager);

    // 添加图片之间的间隔
    int spanSize = getResources().getDimensionPixelSize(R.dimen.grid_image_item_space_size);
    mListView.addItemDecoration(new GridSpacingItemDecoration(COLUMN_SIZE, spanSize, false));

    // 适合图片的大小
    int columnWidth = (Utils.getScreenWidth(requireContext()) - spanSize) / COLUMN_SIZE;
    Point size = new Point(columnWidth, columnWidth);
    mListAdapter = new PhotoUsersAdapter(size, this);
    mListView.setAdapter(mListAdapter);

    // ViewModel
    ViewModelProvider provider = new ViewModelProvider(this);
    // ViewModelProvider returns the same instance for the same class and owner, so myInfoModel
    // below is this same object.
    userViewModel = provider.get(UserViewModel.class);
    // 获取我的信息，判断VIP
    UserViewModel myInfoModel = provider.get(UserViewModel.class);
    VipViewModel vipViewModel = provider.get(VipViewModel.class);

    // 加载我的信息
    myInfoModel.loadMyInfo().observe(getViewLifecycleOwner(), this::onLoadMyInfoResourceChanged);
    // 加载我的充值
    vipViewModel.myVip(false).observe(getViewLifecycleOwner(), this::onLoadMyVipResourceChanged);

    // 加载数据
    userViewModel.loadPhotoUserList().observe(getViewLifecycleOwner(), this::onLoadUserListResourceChanged);
    // The first load passes false, and onRefresh passes true.
    userViewModel.setLoadPhotoUserListArg(false);
  }

  private void onLoadUserListResourceChanged(Resource<List<PhotoUserEntity>> resource) {
    if (resource == null) {
      return;
    }

    if (Status.SUCCESS.equals(resource.status)) {
      // Both SUCCESS and ERROR stop the spinner; an ERROR leaves the grid showing its previous
      // items.
      mSwipeRefreshWidget.setRefreshing(false);
      onDataCompleted(resource.data);
    } else if (Status.LOADING.equals(resource.status)) {
      mSwipeRefreshWidget.setRefreshing(true);
    } else if (Status.ERROR.equals(resource.status)) {
      mSwipeRefreshWidget.setRefreshing(false);
    }
  }

  private void onDataCompleted(List<PhotoUserEntity> items) {
    // A null list leaves the current grid as it is, while an empty list replaces it.
    if (items == null) {
      return;
    }
    mListAdapter.setData(items);
  }

  public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> listResource) {
    if (listResource == null) {
      return;
    }

    if (Status.SUCCESS.equals(listResource.status)) {
      // Keeps the last successful profile; LOADING and ERROR leave the previous value in place.
      mMyInfoDetailEntity = listResource.data;
    }
  }

  private void onLoadMyVipResourceChanged(Resource<VipEntity> entityResource) {
    if (entityResource == null) {
      return;
    }
    if (Status.SUCCESS.equals(entityResource.status)) {
      mMyVipEntity = entityResource.data;
    }
  }

  @Override
  public void onRefresh() {
    userViewModel.setLoadPhotoUserListArg(true);
  }

  @Override
  public void onClickPhotoUserItem(PhotoUserEntity item) {
    // A tap that comes before both records have loaded is dropped without any message.
    if (mMyInfoDetailEntity == null || mMyVipEntity == null) {
      return;
    }

    // 是否显示充值，只有用户性别不是2才显示，用户是否已充值，控制显示
    if (VipHelper.isNotValidateVip(mMyVipEntity)
      && !StringUtils.equals("2", mMyInfoDetailEntity.gender)) {
      // 显示充值
      PromptBuyVipDialog.open(this);
      return;
    }
    // The tapped item's userId selects the detail page to open.
    UseInfoDetailActivity.open(requireActivity(), item.userId);
  }
}
