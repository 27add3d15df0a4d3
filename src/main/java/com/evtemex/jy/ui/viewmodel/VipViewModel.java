/*
 * A ViewModel that serves VIP data from VipRepository. The VIP record can come through a shared
 * stream that reloadMyVip restarts, or through a one-off call to myVip. The price list is a direct
 * call. The repository is injected by Dagger in the instance initializer, which runs before the
 * constructor's switchMap setup.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.VipEntity;
import com.evtemex.jy.di.DaggerVipViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.VipPriceList;
import com.evtemex.jy.repository.VipRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class VipViewModel extends AndroidViewModel {

	@Inject
	public VipRepository vipRepository;

	{
		DaggerVipViewModelComponent.builder()
				.appModule(new AppModule(this.getApplication()))
				.build()
				.inject(this);
	}

	public VipViewModel(@NonNull Application application) {
		super(application);

		// The argument is never read; any non-null value calls loadMyVip(true).
		loadMyVipCallback = Transformations.switchMap(loadMyVipArgs, args -> {
			if(args == null) {
				return AbsentLiveData.create();
			}
			return vipRepository.loadMyVip(true);
		});
	}

	private final MutableLiveData<String> loadMyVipArgs = new MutableLiveData<>();
	private final LiveData<Resource<VipEntity>> loadMyVipCallback;
	/**
	 * Nothing is emitted until reloadMyVip has been called at least once.
	 */
	public LiveData<Resource<VipEntity>> loadMyVip() {
		return loadMyVipCallback;
	}

	public void reloadMyVip() {
		// The current time in milliseconds only serves as a non-null value to trigger the
		// switchMap.
		loadMyVipArgs.setValue(String.valueOf(System.currentTimeMillis()));
	}

	public LiveData<Resource<VipPriceList>> loadVipPriceList() {
		return vipRepository.loadVipPriceList();
	}

	/**
	 * This does not go through the shared stream. It returns the repository's LiveData for the
	 * given flag, and nothing here holds on to it.
	 */
	public LiveData<Resource<VipEntity>> myVip(boolean reloadFirst) {
		return vipRepository.loadMyVip(reloadFirst);
	}
}
