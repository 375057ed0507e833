/*
 * Constructing this event also saves a token through PrefUtils: the first agent id's part after
 * '@' names the external system, which picks the token set and the name it is saved under.
 */
package ru.obvevex.registraturealania.network.events.login;

import android.content.Context;

import ru.obvevex.registraturealania.models.UserInfo;
import ru.obvevex.registraturealania.utils.PrefUtils;
import ru.obvevex.registraturealania.utils.logger.Logger;

/**
 * Успешная авторизация пользователя
 */
public class LoginSuccessEvent {

    private UserInfo mUserInfo;

    public LoginSuccessEvent(UserInfo userInfo, Context context) {
        this.mUserInfo = userInfo;
        // Without '@', indexOf gives -1, so substring(0) keeps the whole id; an empty agent id
        // list throws here.
        String exSystem = mUserInfo.getAgentIds().get(0)
                .substring(mUserInfo.getAgentIds().get(0)
                        .indexOf("@") + 1); // e.g. getAgent : mis_pat@puls выделяем puls
        Logger.d("exSystem = " + exSystem);
        // trim only affects this test; the untrimmed name is what gets saved.
        if (exSystem.trim().indexOf("mis_bars") == -1) {
            PrefUtils.saveToken(context, mUserInfo.getUserTokens()
                    .getTokensRelease(), exSystem);
            Logger.d("TokenRelease saved");
        } else {
            PrefUtils.saveToken(context, mUserInfo.getUserTokens()
                    .getTokens(), "mis_bars");
        }
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }
}
