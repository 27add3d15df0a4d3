/*
 * A ViewModel that connects user screens to the user and profile repositories through LiveData.
 * Most operations come as a pair: a setter stores an argument in a MutableLiveData, and a getter
 * returns a result LiveData built with Transformations.switchMap. When a new argument arrives, the
 * matching repository call runs and its LiveData replaces the previous source, so observers only
 * see results for the latest request. A few methods skip this and return the repository's LiveData
 * directly. The repositories are injected by a Dagger component in the instance initializer,
 * before the constructor body sets up the switchMap chains.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.FeaturedUserItemEntity;
import com.evtemex.jy.db.entity.HiGroupItemEntity;
import com.evtemex.jy.db.entity.KFUserItemEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.MyStatEntity;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.db.entity.NearbyUserItemEntity;
import com.evtemex.jy.db.entity.NewUserItemEntity;
import com.evtemex.jy.db.entity.PhotoUserEntity;
import com.evtemex.jy.db.entity.RecommendUserItemEntity;
import com.evtemex.jy.db.entity.SameCityUserItemEntity;
import com.evtemex.jy.db.entity.UserInfoDetailEntity;
import com.evtemex.jy.db.entity.UserSimpleInfoEntity;
import com.evtemex.jy.di.DaggerUserViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.BackgroundResult;
import com.evtemex.jy.dto.CheckInDetail;
import com.evtemex.jy.dto.CheckInResult;
import com.evtemex.jy.dto.DTOAvatarFileUploadResult;
import com.evtemex.jy.dto.ErrorResult;
import com.evtemex.jy.dto.MyInfo;
import com.evtemex.jy.dto.SayHiArgs;
import com.evtemex.jy.dto.UpdateSignArgs;
import com.evtemex.jy.dto.UpdateSignResult;
import com.evtemex.jy.dto.UploadVerificationFileResult;
import com.evtemex.jy.dto.VerificationArgs;
import com.evtemex.jy.repository.AppRepository;
import com.evtemex.jy.repository.MyRepository;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class UserViewModel extends AndroidViewModel {

	/**
	 * These fields are public so the members injector can assign them directly; each one is null
	 * until the instance initializer has run.
	 */
	@Inject public MyRepository myInfoRepository;
	@Inject public UserRepository userRepository;
	@Inject public AppRepository appRepository;

	{
		// Java runs instance initializers after super(application) returns, so getApplication()
		// already yields the Application passed in. The repositories are therefore set before the
		// constructor body runs.
		DaggerUserViewModelComponent.builder()
				.appModule(new AppModule(this.getApplication()))
				.build()
				.inject(this);
	}

	/**
	 * Each MutableLiveData here holds the latest request argument for one operation. Every
	 * setValue on it, including a value equal to the previous one, runs the matching switchMap
	 * lambda again.
	 */
	private final MutableLiveData<Pair<Double, Double>> loadNearbyUsersArgs = new MutableLiveData<>();
	private final MutableLiveData<SayHiArgs> sayHiArg = new MutableLiveData<>();
	private final MutableLiveData<MyInfoDetailEntity> updateMyInfoArgs = new MutableLiveData<>();
	private final MutableLiveData<String> checkInArgs = new MutableLiveData<>();
	private final MutableLiveData<File> updateAvatar = new MutableLiveData<>();
	private final MutableLiveData<UpdateSignArgs> updateSignArgs = new MutableLiveData<>();
	private final MutableLiveData<File> uploadBackgroundFile = new MutableLiveData<>();
	private final MutableLiveData<File> uploadVerificationFile = new MutableLiveData<>();
	private final MutableLiveData<VerificationArgs> addVerificationArgs = new MutableLiveData<>();
	/**
	 * These Boolean holders carry the reloadFirst flag, which is passed unchanged to the matching
	 * user-list load.
	 */
	private final MutableLiveData<Boolean> loadRecommendUserListArg = new MutableLiveData<>();
	private final MutableLiveData<Boolean> loadNewUserListArg = new MutableLiveData<>();
	private final MutableLiveData<Boolean> loadSameCityUserListArg = new MutableLiveData<>();
	private final MutableLiveData<Boolean> loadFeaturedUserListArg = new MutableLiveData<>();
	private final MutableLiveData<List<HiGroupItemEntity>> setHiGroupArg = new MutableLiveData<>();
	/**
	 * Result streams are final, so each one must be assigned exactly once in the constructor. The
	 * UI observes them through the getters below.
	 */
	private final LiveData<Resource<List<RecommendUserItemEntity>>> loadRecommendUserListCallback;
	private final LiveData<Resource<List<NewUserItemEntity>>> loadNewUserListCallback;
	private final LiveData<Resource<List<SameCityUserItemEntity>>> loadSameCityUserListCallback;
	private final LiveData<Resource<List<FeaturedUserItemEntity>>> loadFeaturedUserListCallback;
	private final LiveData<Resource<ErrorResult>> sayHiCallback;
	private final LiveData<Resource<List<NearbyUserItemEntity>>> loadNearbyUsersCallback;
	private final LiveData<Resource<MyInfo>> updateMyInfoCallback;
	private final LiveData<Resource<CheckInResult>> checkInCallback;
	private final LiveData<Resource<DTOAvatarFileUploadResult>> updateAvatarCallback;
	private final LiveData<Resource<UpdateSignResult>> updateSignCallback;
	private final LiveData<Resource<BackgroundResult>> uploadBackgroundFileCallback;
	private final LiveData<Resource<Boolean>> addVerificationCallback;
	private final LiveData<Resource<UploadVerificationFileResult>> uploadVerificationFileCallback;
	private final LiveData<Resource<List<PhotoUserEntity>>> loadPHotoUserListCallback;
	/**
	 * This holds the user id as a String, but the switchMap lambda only checks that it is non-null
	 * and never reads the value.
	 */
	private final MutableLiveData<String> loadMyStatArgs = new MutableLiveData<>();

	public UserViewModel(@NonNull Application application) {
		super(application);

		// A switchMap lambda only runs while its result LiveData has an active observer and a new
		// argument arrives. A null argument gives AbsentLiveData.create() instead of a repository
		// call; every lambda in this constructor follows that rule.
		loadMyStatCallback = Transformations.switchMap(loadMyStatArgs, args -> {
			if(args == null) {
				return AbsentLiveData.create();
			}
			// loadMyStat() takes no arguments, so any non-null value set through setLoadMyStatArgs
			// starts the same load.
			return myInfoRepository.loadMyStat();
		});
		hiGroupCallback = Transformations.switchMap(setHiGroupArg, args -> {
			if(args == null) {
				return AbsentLiveData.create();
			}
			// The whole list from setSayHiGroupArgs is handed to the repository as-is.
			return userRepository.sayHiGroup(args);
		});
		// For example, setLoadRecommendUserListArg(true) calls
		// userRepository.loadRecommendUserList(true). Calling it again with true runs the
		// repository call again.
		loadRecommendUserListCallback = Transformations.switchMap(loadRecommendUserListArg, reloadFirst -> {
			if (reloadFirst == null) {
				return AbsentLiveData.create();
			}
			return userRepository.loadRecommendUserList(reloadFirst);
		});
		loadNewUserListCallback = Transformations.switchMap(loadNewUserListArg, reloadFirst -> {
			if (reloadFirst == null) {
				return AbsentLiveData.create();
			}
			return userRepository.loadNewUserList(reloadFirst);
		});
		loadSameCityUserListCallback = Transformations.switchMap(loadSameCityUserListArg, reloadFirst -> {
			if (reloadFirst == null) {
				return AbsentLiveData.create();
			}
			return userRepository.loadSameCityUserList(reloadFirst);
		});
		loadFeaturedUserListCallback = Transformations.switchMap(loadFeaturedUserListArg, reloadFirst -> {
			if (reloadFirst == null) {
				return AbsentLiveData.create();
			}
			return userRepository.loadFeaturedUserList(reloadFirst);
		});
		sayHiCallback = Transformations.switchMap(sayHiArg, args -> {
			if(args == null) {
				return AbsentLiveData.create();
			}
			// userId and text come from the SayHiArgs built in setSayHiArgs.
			return userRepository.sayHi(args.userId, args.text);
		});
		// Pair.first is latitude and Pair.second is longitude, in the same order that
		// setLoadNearbyUsersArgs builds them; the repository takes (longitude, latitude).
		loadNearbyUsersCallback = Transformations.switchMap(loadNearbyUsersArgs, args -> {
			if(args == null) {
				return AbsentLiveData.create();
			}
			return userRepository.loadNearbyUserItems(args.second, args.first);
		});
		updateMyInfoCallback = Transformations.switchMap(updateMyInfoArgs, args -> {
			if(args == null) {
				return AbsentLiveData.create();
			}
			return myInfoRepository.updateMyInfo(args);
		});
		checkInCallback = Transformations.switchMap(checkInArgs, args -> {
			if(args == null) {
				return AbsentLiveData.create();
			}
			// The check-in argument is only a trigger; addCheckIn() receives nothing from it.
			return myInfoRepository.addCheckIn();
		});
		updateAvatarCallback = Transformations.switchMap(updateAvatar, file -> {
			if(file == null) {
				return AbsentLiveData.create();
			}
			return myInfoRepository.updateAvatar(file);
		});
		updateSignCallback = Transformations.switchMap(updateSignArgs, args -> {
			if(args == null) {
				return AbsentLiveData.create();
			}
			// The argument order is signText, delete, signAudioPath, signAudioDur, matching the
			// two setUpdateSignArgs overloads.
			return myInfoRepository.updateSign(args.signText, args.delete, args.signAudioPath, args.signAudioDur);
		});
		uploadBackgroundFileCallback = Transformations.switchMap(uploadBackgroundFile, file -> {
			if(file == null) {
				return AbsentLiveData.create();
			}
			return myInfoRepository.uploadBackgroundFile(file);
		});
		addVerificationCallback = Transformations.switchMap(addVerificationArgs, args -> {
			if(args == null) {
				return AbsentLiveData.create();
			}
			// card1, card2 and card3 carry the top, back and hand values passed to
			// setAddVerificationArgs.
			return myInfoRepository.addVerification(args.username, args.cardId, args.card1, args.card2, args.card3);
		});
		uploadVerificationFileCallback = Transformations.switchMap(uploadVerificationFile, file -> {
			if(file == null) {
				return AbsentLiveData.create();
			}
			return myInfoRepository.uploadVerificationFile(file);
		});
		// loadPhotoUserListArg is declared further down, but as a field initializer it is already
		// assigned before this constructor body runs.
		loadPHotoUserListCallback = Transformations.switchMap(loadPhotoUserListArg, reloadFirst -> {
			if (reloadFirst == null) {
				return AbsentLiveData.create();
			}
			return userRepository.loadPhotoUserList(reloadFirst);
		});
	}

	private final LiveData<Resource<MyStatEntity>> loadMyStatCallback;
	/**
	 * This returns the same shared LiveData on every call. It emits nothing until
	 * setLoadMyStatArgs has set a non-null argument.
	 */
	public LiveData<Resource<MyStatEntity>> loadMyStat() {
		return loadMyStatCallback;
	}

	/**
	 * For example, userId 42 is stored as "42". Only its presence matters, since the lambda
	 * ignores the value.
	 */
	public void setLoadMyStatArgs(long userId) {
		loadMyStatArgs.setValue(String.valueOf(userId));
	}

	private final LiveData<Resource<Boolean>> hiGroupCallback;
	public LiveData<Resource<Boolean>> sayHiGroup() {
		return hiGroupCallback;
	}

	public void setSayHiGroupArgs(List<HiGroupItemEntity> list) {
		setHiGroupArg.setValue(list);
	}

	public LiveData<Resource<List<RecommendUserItemEntity>>> loadRecommendUserList() { return loadRecommendUserListCallback; }

	public void setLoadRecommendUserListArg(boolean reloadFirst) {
		this.loadRecommendUserListArg.setValue(reloadFirst);
	}

	public LiveData<Resource<List<NewUserItemEntity>>> loadNewUserList() { return loadNewUserListCallback; }

	public void setLoadNewUserListArg(boolean reloadFirst) {
		this.loadNewUserListArg.setValue(reloadFirst);
	}

	public LiveData<Resource<List<SameCityUserItemEntity>>> loadSameCityUserList() { return loadSameCityUserListCallback; }

	public void setLoadSameCityUserListArg(boolean reloadFirst) {
		this.loadSameCityUserListArg.setValue(reloadFirst);
	}

	public LiveData<Resource<List<FeaturedUserItemEntity>>> loadFeaturedUserList() { return loadFeaturedUserListCallback; }

	public void setLoadFeaturedUserListArg(boolean reloadFirst) {
		this.loadFeaturedUserListArg.setValue(reloadFirst);
	}

	/**
	 * Like the other methods that call a repository directly, this returns the repository's
	 * LiveData as is. Nothing here keeps or reuses it, so the caller must hold the returned object
	 * to keep observing it.
	 */
	public LiveData<Resource<UserInfoDetailEntity>> loadUserDetail(@NonNull String userId) {
		return userRepository.loadUserDetail(userId);
	}

	public LiveData<Resource<UserSimpleInfoEntity>> loadUserSimple(@NonNull String userId) {
		return userRepository.loadUserSimpleInfo(userId);
	}

	public LiveData<Resource<List<NearbyUserItemEntity>>> loadNearbyUserItems() {
		return loadNearbyUsersCallback;
	}

	/**
	 * For example, latitude 31.2 and longitude 121.5 become Pair(31.2, 121.5), which ends in the
	 * call loadNearbyUserItems(121.5, 31.2).
	 */
	public void setLoadNearbyUsersArgs(double latitude, double longitude) {
		loadNearbyUsersArgs.setValue(new Pair<>(latitude, longitude));
	}

	public LiveData<Resource<ErrorResult>> sayHi() {
		return sayHiCallback;
	}

	public void setSayHiArgs(String userId, String text) {
		sayHiArg.setValue(new SayHiArgs(userId, text));
	}

	/**
	 * Both loadMyInfo overloads delegate to the repository; this one passes no reloadFirst flag.
	 */
	public LiveData<Resource<MyInfoDetailEntity>> loadMyInfo() {
		return myInfoRepository.loadMyInfo();
	}

	public LiveData<Resource<MyInfoDetailEntity>> loadMyInfo(boolean reloadFirst) {
		return myInfoRepository.loadMyInfo(reloadFirst);
	}

	public LiveData<Resource<MyInfo>> updateMyInfo() {
		return updateMyInfoCallback;
	}

	public void setUpdateMyInfoArgs(MyInfoDetailEntity entity) {
		updateMyInfoArgs.setValue(entity);
	}

	/**
	 * This call returns nothing, so callers cannot observe when the status update finishes;
	 * loadMyStatus gives the status as a separate stream.
	 */
	public void updateMyStatus(MyStatusEntity status) {
		myInfoRepository.updateMyStatus(status);
	}

	public LiveData<MyStatusEntity> loadMyStatus() {
		return myInfoRepository.loadMyStatusEntity();
	}

	public LiveData<Resource<CheckInDetail>> loadMyCheckInInfo() {
		return myInfoRepository.loadMyCheckInInfo();
	}

	public LiveData<Resource<CheckInResult>> addCheckIn() {
		return checkInCallback;
	}

	/**
	 * As with setLoadMyStatArgs, the id is turned into a String only to act as a non-null trigger.
	 */
	public void setCheckInArgs(long userId) {
		checkInArgs.setValue(String.valueOf(userId));
	}

	public LiveData<Resource<KFUserItemEntity>> loadKfUser() {
		return userRepository.loadFirstKfUser();
	}

	public LiveData<Resource<DTOAvatarFileUploadResult>> updateAvatar() {
		return updateAvatarCallback;
	}

	public void setUpdateAvatar(File file) {
		updateAvatar.setValue(file);
	}

	public LiveData<Resource<UpdateSignResult>> updateSign() {
		return updateSignCallback;
	}

	/**
	 * This overload keeps audio: delete is always false. For example, ("hi", "p", 12) becomes
	 * UpdateSignArgs("hi", false, "p", 12).
	 */
	public void setUpdateSignArgs(String signText, String signAudioPath, int signAudioDur) {
		updateSignArgs.setValue(new UpdateSignArgs(signText, false, signAudioPath, signAudioDur));
	}

	/**
	 * This overload sends no audio path and a duration of 0. removeAudio becomes the delete flag.
	 */
	public void setUpdateSignArgs(String signText, boolean removeAudio) {
		updateSignArgs.setValue(new UpdateSignArgs(signText, removeAudio, null, 0));
	}

	public LiveData<Resource<BackgroundResult>> uploadBackgroundFile() {
		return uploadBackgroundFileCallback;
	}

	public void setBackgroundFile(File file) {
		uploadBackgroundFile.setValue(file);
	}

	public LiveData<Resource<UploadVerificationFileResult>> uploadVerificationFile() {
		return uploadVerificationFileCallback;
	}

	public void setVerificationFile(File file) {
		uploadVerificationFile.setValue(file);
	}

	public LiveData<Resource<Boolean>> addVerification() {
		return addVerificationCallback;
	}

	/**
	 * A new VerificationArgs is built on each call, mapping top, back and hand to card1, card2 and
	 * card3.
	 */
	public void setAddVerificationArgs(String username, String cardId, String top, String back, String hand) {
		VerificationArgs args = new VerificationArgs();
		args.username = username;
		args.cardId = cardId;
		args.card1 = top;
		args.card2 = back;
		args.card3 = hand;

		addVerificationArgs.setValue(args);
	}

	/**
	 * This is not wrapped in Resource, so observers get the list with no loading or error state.
	 */
	public LiveData<List<HiGroupItemEntity>> loadHiGroupItems() {
		return userRepository.loadHiGroupItems();
	}

	/**
	 * The field name loadPHotoUserListCallback is spelled as it is declared.
	 */
	public LiveData<Resource<List<PhotoUserEntity>>> loadPhotoUserList() { return loadPHotoUserListCallback; }

	/**
	 * Even though it appears after the constructor, this field is initialized before the
	 * constructor body runs, so the switchMap there never sees it as null.
	 */
	private final MutableLiveData<Boolean> loadPhotoUserListArg = new MutableLiveData<>();

	public void setLoadPhotoUserListArg(boolean reloadFirst) {
		this.loadPhotoUserListArg.setValue(reloadFirst);
	}
}
