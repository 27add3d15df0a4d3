/*
 * A ViewModel that gives the visitor screen a single operation: loading visitor items from
 * UserRepository. The repository is injected by a Dagger component in the instance initializer,
 * which runs after super(application) has stored the Application used by AppModule.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.db.entity.VisitorItemEntity;
import com.evtemex.jy.di.DaggerVisitorsViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class VisitorsViewModel extends AndroidViewModel {

	@Inject
	public UserRepository userRepository;

	{
		DaggerVisitorsViewModelComponent.builder()
				.appModule(new AppModule(this.getApplication()))
				.build()
				.inject(this);
	}

	public VisitorsViewModel(@NonNull Application application) {
		super(application);
	}

	/**
	 * Each call delegates to the repository and returns its LiveData without caching it here, so
	 * the caller must keep the returned object.
	 */
	public LiveData<Resource<List<VisitorItemEntity>>> loadVisitorItems() {
		return userRepository.loadVisitorItems();
	}
}
