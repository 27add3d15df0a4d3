/*
 * Supplies wallet data to callers as LiveData of Resource wrappers. loadWallet pairs the stored
 * wallet of the logged-in user with a server call through NetworkBoundResource, and writes each
 * server result back through WalletDao. The price list, shelf list and wallet log are fetched
 * through NetworkResource and are not written to the database here. loadWallet reads the login id
 * when its callbacks run, not when it is called, so its database work follows whichever user is
 * logged in at that moment.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.WalletDao;
import com.evtemex.jy.db.entity.WalletEntity;
import com.evtemex.jy.dto.QBPriceList;
import com.evtemex.jy.dto.ShellShelfItem;
import com.evtemex.jy.dto.WalletLogItem;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 钱包资源管理仓库
 */
@Singleton
public class WalletRepository {

    /**
     * 应用
     */
    private final Application application;

    /**
     * 执行器
     */
    private final AppExecutors appExecutors;

    /**
     * API
     */
    private final ServiceApi serviceApi;

    /**
     * 钱包
     */
    private final WalletDao wealthDao;


    /**
     * Receives its four collaborators through injection and keeps them unchanged; every resource
     * object the load methods create shares them.
     */
    @Inject
    public WalletRepository(Application application, AppExecutors appExecutors, ServiceApi serviceApi, WalletDao wealthDao) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
        this.wealthDao = wealthDao;
    }


    /**
     * Each call builds a new resource object, so two callers get separate LiveData streams and
     * separate server requests.
     */
    public LiveData<Resource<WalletEntity>> loadWallet() {
        return new NetworkBoundResource<WalletEntity, WalletEntity>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull WalletEntity item) {

                // The existence check uses the login user id, not an id from the server item. If
                // that user already has a row, the item updates it; if not, it is inserted as a
                // new row.
                String loginUserId = LoginHelper.getLoginUserId(application);
                if (wealthDao.getWalletEntity(loginUserId) != null) {
                    wealthDao.update(item);
                } else {
                    wealthDao.save(item);
                }

            }

            @Override
            protected LiveData<WalletEntity> loadFromDb() {
                // Reading the id here, not in loadWallet, means the query targets whoever is
                // logged in when the base class asks for the database source.
                String loginUserId = LoginHelper.getLoginUserId(application);
                return wealthDao.loadWalletEntity(loginUserId);
            }

            @Override
            protected LiveData<ApiResponse<WalletEntity>> createCall() {
                return serviceApi.loadMyWallet();
            }

            @Override
            protected boolean shouldFetch(@Nullable WalletEntity data) {
                // Returning true whatever the cached value means the server is asked for the
                // wallet each time the base class consults this check, even when a stored row
                // exists.
                return true;
            }

        }.asLiveData();
    }

    public LiveData<Resource<QBPriceList>> loadWealthPriceList() {
        return new NetworkResource<QBPriceList>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<QBPriceList>> createCall() {
                return serviceApi.loadQBPriceList();
            }

            // Left empty, so nothing from the price list response is written to the database.
            @Override
            protected void saveCallResult(@NonNull QBPriceList item) {

            }
        }.asLiveData();
    }

    public LiveData<Resource<List<ShellShelfItem>>> loadShellShelfList() {
        return new NetworkResource<List<ShellShelfItem>>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<List<ShellShelfItem>>> createCall() {
                return serviceApi.loadShellShelfList();
            }

            // Left empty, so the shelf items are not stored locally.
            @Override
            protected void saveCallResult(@NonNull List<ShellShelfItem> item) {

            }
        }.asLiveData();
    }

    public LiveData<Resource<List<WalletLogItem>>> loadWalletLogList() {
        return new NetworkResource<List<WalletLogItem>>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<List<WalletLogItem>>> createCall() {
                return serviceApi.loadWalletLogList();
            }

            // Left empty, so the wallet log entries are not stored locally.
            @Override
            protected void saveCallResult(@NonNull List<WalletLogItem> item) {

            }
        }.asLiveData();
    }


}
