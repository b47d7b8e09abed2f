package com.torverio.waxgourd.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torverio.baselibrary.BaseApplication;
import com.torverio.baselibrary.utils.PreferencesUtils;
import com.torverio.waxgourd.data.bean.SysConfJiekou;
import com.torverio.waxgourd.data.bean.TvUser;
import com.torverio.waxgourd.data.bean.Weather;
import com.torverio.waxgourd.data.db.repository.TvUserDBRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user, the device flag and the saved server config, kept in the app's preferences
 * (objects as JSON), so they outlive the process. Reached as {@code SessionManager.instance} or
 * {@code SessionManager.getInstance()}.
 */
public class SessionManager {

    public static final SessionManager instance = new SessionManager();

    private static final String KEY_TV_USER = "tvUser";
    private static final String KEY_WEATHER = "weather";
    private static final String KEY_H5_URL = "h5Url";
    private static final String KEY_QQ_GROUP_NUM = "qqGroupNum";
    private static final String KEY_JIEKOUS = "jiekous";
    private static final String KEY_DEVICE_FLAG = "deviceFlag";

    /**
     * The form of TvUser.user_vip_time, the date the header shows as the VIP expiry.
     */
    private static final String VIP_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final Gson gson = new Gson();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    private static Context context() {
        return BaseApplication.application;
    }

    private String read(String key) {
        return PreferencesUtils.getString(context(), key);
    }

    private void write(String key, String value) {
        PreferencesUtils.putString(context(), key, value == null ? "" : value);
    }

    /**
     * A null user signs out.
     */
    public void saveTvUser(TvUser tvUser) {
        write(KEY_TV_USER, tvUser == null ? "" : gson.toJson(tvUser));
    }

    public TvUser getTvUser() {
        String json = read(KEY_TV_USER);
        return json.isEmpty() ? null : gson.fromJson(json, TvUser.class);
    }

    /**
     * The saved user's token, or null when nobody is signed in.
     */
    public String getTvUserToken() {
        TvUser user = getTvUser();
        return user == null ? null : user.getUser_token();
    }

    public boolean isLogin() {
        String token = getTvUserToken();
        return token != null && !token.trim().isEmpty();
    }

    /**
     * Signed in, with a VIP expiry time still in the future.
     */
    public boolean isVIP() {
        if (!isLogin()) {
            return false;
        }
        String vipTime = getTvUser().getUser_vip_time();
        if (vipTime == null || vipTime.trim().isEmpty()) {
            return false;
        }
        try {
            Date expiry = new SimpleDateFormat(VIP_TIME_FORMAT, Locale.CHINA).parse(vipTime.trim());
            return expiry.getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    public void saveWeather(Weather weather) {
        write(KEY_WEATHER, weather == null ? "" : gson.toJson(weather));
    }

    @Nullable
    public Weather getWeather() {
        String json = read(KEY_WEATHER);
        return json.isEmpty() ? null : gson.fromJson(json, Weather.class);
    }

    public void saveH5Url(String h5Url) {
        write(KEY_H5_URL, h5Url);
    }

    /**
     * The sign-in page that the QR code points at; empty until the config has been read.
     */
    public String getH5Url() {
        return read(KEY_H5_URL);
    }

    public void saveQQGroupNum(String qqGroupNum) {
        write(KEY_QQ_GROUP_NUM, qqGroupNum);
    }

    public String getQQGroupNum() {
        return read(KEY_QQ_GROUP_NUM);
    }

    public void saveJiekous(List<SysConfJiekou> jiekous) {
        write(KEY_JIEKOUS, jiekous == null ? "" : gson.toJson(jiekous));
    }

    public List<SysConfJiekou> getJiekous() {
        String json = read(KEY_JIEKOUS);
        return json.isEmpty() ? null : gson.<List<SysConfJiekou>>fromJson(json, new TypeToken<List<SysConfJiekou>>() {
        }.getType());
    }

    /**
     * The flag that names this install to the sign-in server (register and getToken send it as
     * param). Made once and kept.
     */
    public String getDeviceFlag() {
        String flag = read(KEY_DEVICE_FLAG);
        if (flag.isEmpty()) {
            flag = UUID.randomUUID().toString().replace("-", "");
            write(KEY_DEVICE_FLAG, flag);
        }
        return flag;
    }

    /**
     * The query that follows "?" in the sign-in page's address: the phone that opens the page
     * confirms the sign-in for this param.
     */
    public String genDeviceFlag() {
        return "param=" + getDeviceFlag();
    }

    /**
     * Forgets the user, here and in the tv_user table, from which the next start would restore it.
     */
    public void logout() {
        saveTvUser(null);
        // A failed delete is dropped: the session above is already cleared.
        new TvUserDBRepository().deleteAllUsers().subscribeOn(Schedulers.io())
                .subscribe(count -> { }, error -> { });
    }

    /**
     * Signs out and takes a new device flag, so the next QR code is not tied to the account that
     * confirmed the old one.
     */
    public void changeAccount() {
        logout();
        write(KEY_DEVICE_FLAG, "");
    }
}
