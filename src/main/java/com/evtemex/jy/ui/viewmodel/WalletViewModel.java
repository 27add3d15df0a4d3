/*
 * A ViewModel that serves wallet data from WalletRepository, injected into the field named
 * wealthRepository. The wallet record comes through a shared switchMap stream that reloadMyWallet
 * restarts. The shelf list and wallet log are direct calls that return the repository's LiveData.
 * Injection happens in the instance initializer, before the constructor sets up the stream.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.WalletEntity;
import com.evtemex.jy.di.DaggerWalletViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.ShellShelfItem;
import com.evtemex.jy.dto.WalletLogItem;
import com.evtemex.jy.repository.WalletRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class WalletViewModel extends AndroidViewModel {

	@Inject
	public WalletRepository wealthRepository;

	{
		DaggerWalletViewModelComponent.builder()
				.appModule(new AppModule(this.getApplication()))
				.build()
				.inject(this);
	}

	public WalletViewModel(@NonNull Application application) {
		super(application);

		// The argument is not read; any non-null value calls loadWallet() again and replaces the
		// previous source. The lambda only runs while loadMyWallet has an active observer.
		loadMyWalletInfoCallback = Transformations.switchMap(loadMyWalletInfoArgs, args -> {
			if(args == null) {
				return AbsentLiveData.create();
			}
			return wealthRepository.loadWallet();
		});
	}

	private final MutableLiveData<String> loadMyWalletInfoArgs = new MutableLiveData<>();
	private final LiveData<Resource<WalletEntity>> loadMyWalletInfoCallback;
	/**
	 * This stream stays empty until reloadMyWallet has set a value.
	 */
	public LiveData<Resource<WalletEntity>> loadMyWallet() {
		return loadMyWalletInfoCallback;
	}

	public void reloadMyWallet() {
		// The timestamp string only serves as a non-null trigger; its value is not read.
		loadMyWalletInfoArgs.setValue(String.valueOf(System.currentTimeMillis()));
	}

	/**
	 * Both list loads bypass the shared stream, and nothing here keeps the LiveData they return.
	 */
	public LiveData<Resource<List<ShellShelfItem>>> loadShellShelfList() {
		return wealthRepository.loadShellShelfList();
	}

	public LiveData<Resource<List<WalletLogItem>>> loadWalletLogList() {
		return wealthRepository.loadWalletLogList();
	}
}
