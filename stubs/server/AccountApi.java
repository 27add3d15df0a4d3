/*
 * Part of the stand-in for the app's backend (see BackendServer): accounts — SMS codes (no SMS
 * gateway: the code is printed and kept for tests), registration, login with a salted password
 * hash, password reset and change, mobile binding, logout, WeChat/QQ login.
 */
package server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Random;

import static server.Http.obj;

/**
 * Registers the account routes on BackendServer; every handler shares the one Store, and the
 * validation helpers below reject bad input by throwing Http.ApiError with a status and a Chinese
 * message.
 */
class AccountApi implements BackendServer.ApiGroup {

    /**
     * A code stays valid for ten minutes (600000 ms), and a new code for the same purpose and
     * mobile can be requested only 60 seconds after the previous one was sent.
     */
    private static final long CODE_TTL = 10 * 60_000L;
    private static final long RESEND_GAP = 60_000L;
    private final Random random = new Random();

    @Override
    public void register(BackendServer s) {
        Store st = s.store();
        BackendServer.Auth none = BackendServer.Auth.NONE;
        // Two paths lead to the same register-code handler; for bind codes, sendCode calls r.me()
        // first, so the login check runs before anything else.
        s.route("POST", "sms/register/verification/code", none, r -> sendCode(st, r, "register"));
        s.route("POST", "register/sms/code", none, r -> sendCode(st, r, "register"));
        s.route("POST", "sms/reset/pwd/verification/code", none, r -> sendCode(st, r, "reset"));
        s.post("sms/bind/mobile/verification/code", r -> sendCode(st, r, "bind"));

        s.route("POST", "register/phone/number", none, r -> {
            // Every field is validated and the mobile is checked as unused before useCode, so a
            // bad form does not consume the SMS code; the avatar is saved only after the code has
            // been accepted.
            String mobile = mobile(r);
            String password = password(r.str("password"));
            String nickname = r.need("nickname");
            String gender = gender(r.str("gender"));
            long birthday;
            try {
                // A date such as "2000-01-31" becomes local midnight in epoch milliseconds; today
                // or any later date is refused.
                LocalDate d = LocalDate.parse(r.need("birthday"));
                if (!d.isBefore(LocalDate.now())) {
                    throw new Http.ApiError(400, "生日不正确");
                }
                birthday = d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (DateTimeParseException e) {
                throw new Http.ApiError(400, "生日格式不正确");
            }
            Integer height = r.intOrNull("height");
            // The height must lie between 50 and 400 inclusive; a null from intOrNull is refused
            // too.
            if (height == null || height < 50 || height > 400) {
                throw new Http.ApiError(400, "身高不正确");
            }
            Http.Part avatar = r.file("avatarFile");
            if (avatar != null && Store.imageExt(avatar) == null) {
                throw new Http.ApiError(400, "请上传图片文件");
            }
            if (st.byMobile(mobile) != null) {
                throw new Http.ApiError(409, "该手机号已注册");
            }
            useCode(st, "register", mobile, r.str("smsCode"));
            String avatarPath = avatar == null ? null : st.saveImage(avatar);
            Store.User u = st.newUser(mobile, password);
            // Nicknames longer than 20 characters keep only their first 20 UTF-16 units.
            u.nickname = nickname.length() > 20 ? nickname.substring(0, 20) : nickname;
            u.gender = gender;
            u.birthday = birthday;
            u.bodyHeight = height;
            u.avatar = u.avatarThumb = avatarPath;
            return obj("userId", u.uid, "mobile", u.mobile);
        });

        // This sign-up takes no nickname, birthday or height; invCode is stored exactly as sent
        // and may be null.
        s.route("POST", "register/add/mobile", none, r -> {
            String mobile = mobile(r);
            String password = password(r.str("password"));
            String gender = gender(r.str("gender"));
            if (st.byMobile(mobile) != null) {
                throw new Http.ApiError(409, "该手机号已注册");
            }
            useCode(st, "register", mobile, r.str("smsCode"));
            Store.User u = st.newUser(mobile, password);
            u.gender = gender;
            u.invCode = r.str("invCode");
            return obj("userId", u.uid, "mobile", u.mobile);
        });

        s.route("POST", "login/via/mobile", none, r -> {
            Store.User u = st.byMobile(r.str("mobile"));
            // One message covers both an unknown mobile and a wrong password, so the reply does
            // not show whether the mobile is registered.
            if (u == null || !st.checkPassword(u, r.str("password"))) {
                throw new Http.ApiError(400, "手机号或密码错误");
            }
            return login(st, u);
        });

        s.route("POST", "login/via/wx", none, r -> {
            // The WeChat code is removed as it is read, so each code works only once, even when
            // the user it names no longer exists.
            String uid = st.wxCodes.remove(r.need("code"));
            if (uid == null || st.user(uid) == null) {
                throw new Http.ApiError(400, "微信授权码无效");
            }
            return login(st, st.user(uid));
        });

        // A QQ openId can't be checked without QQ's servers.
        s.route("POST", "login/via/qq", none, r -> {
            throw new Http.ApiError(501, "暂不支持该登录方式");
        });

        s.post("logout", r -> {
            st.tokens.remove(r.header("LoginToken"));
            return true;
        });

        s.post("password/update", r -> {
            Store.User me = r.me();
            // Failures here come back as result false with a msg rather than as an error status;
            // the new password has the same 1 to 16 character rule as password().
            if (!st.checkPassword(me, r.str("password"))) {
                return obj("result", false, "msg", "原密码错误");
            }
            String pw = r.str("newPassword");
            if (Http.blank(pw) || pw.length() > 16) {
                return obj("result", false, "msg", "新密码格式不正确");
            }
            st.setPassword(me, pw);
            return obj("result", true);
        });

        s.route("POST", "register/reset/password", none, r -> {
            String mobile = mobile(r);
            String password = password(r.str("password"));
            Store.User u = st.byMobile(mobile);
            if (u == null) {
                throw new Http.ApiError(404, "该手机号未注册");
            }
            useCode(st, "reset", mobile, r.str("smsCode"));
            st.setPassword(u, password);
            return true;
        });

        s.post("mobile/bind/mobile", r -> {
            Store.User me = r.me();
            String mobile = mobile(r);
            String password = password(r.str("password"));
            Store.User other = st.byMobile(mobile);
            // A user may bind the mobile they already own, since other == me passes; binding
            // always sets the password as well.
            if (other != null && other != me) {
                throw new Http.ApiError(409, "该手机号已注册");
            }
            useCode(st, "bind", mobile, r.str("smsCode"));
            me.mobile = mobile;
            st.setPassword(me, password);
            return obj("userId", me.uid, "mobile", mobile);
        });
    }

    private static Object login(Store st, Store.User u) {
        // Both timestamps get the same instant, and each login issues a fresh token from the
        // Store.
        u.lastLoginTime = u.onlineTime = System.currentTimeMillis();
        return obj("uid", u.uid, "token", st.issueToken(u.uid));
    }

    private static String mobile(Http r) {
        String m = r.str("mobile");
        // After trimming, the mobile must be 11 digits starting with 1; " 13800138000 " passes and
        // is returned without the spaces.
        if (m == null || !m.trim().matches("1\\d{10}")) {
            throw new Http.ApiError(400, "请输入正确的手机号码");
        }
        return m.trim();
    }

    private static String password(String pw) {
        if (Http.blank(pw) || pw.length() > 16) {
            throw new Http.ApiError(400, "密码格式不正确");
        }
        return pw;
    }

    private static String gender(String g) {
        if (!"1".equals(g) && !"2".equals(g)) {
            throw new Http.ApiError(400, "请选择性别");
        }
        return g;
    }

    private Object sendCode(Store st, Http r, String purpose) {
        if (purpose.equals("bind")) {
            r.me();
        }
        String mobile = mobile(r);
        Store.User owner = st.byMobile(mobile);
        // Reset codes need an existing account; register and bind codes need the mobile to be
        // unused.
        if (purpose.equals("reset") && owner == null) {
            throw new Http.ApiError(404, "该手机号未注册");
        }
        if (!purpose.equals("reset") && owner != null) {
            throw new Http.ApiError(409, "该手机号已注册");
        }
        long now = System.currentTimeMillis();
        Store.SmsCode old = code(st, purpose, mobile);
        // If a code was sent at time t, a request at t+30s gets 429; from t+60s on, the old code
        // is dropped and replaced, so each purpose and mobile keeps a single live code from this
        // method.
        if (old != null && now - old.sentAt < RESEND_GAP) {
            throw new Http.ApiError(429, "请稍后再试");
        }
        st.sms.remove(old);
        Store.SmsCode c = new Store.SmsCode();
        c.purpose = purpose;
        c.mobile = mobile;
        // nextInt(1_000_000) yields 0 to 999999, padded to six digits, so 4217 becomes "004217".
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.sentAt = now;
        c.expiresAt = now + CODE_TTL;
        st.sms.add(c);
        System.out.println("[server] SMS " + purpose + " code for " + mobile + ": " + c.code);
        return true;
    }

    private static Store.SmsCode code(Store st, String purpose, String mobile) {
        // The first code that matches both purpose and mobile wins.
        for (Store.SmsCode c : st.sms) {
            if (c.purpose.equals(purpose) && c.mobile.equals(mobile)) {
                return c;
            }
        }
        return null;
    }

    /** Checks and consumes the code; at most 5 wrong tries. */
    private static void useCode(Store st, String purpose, String mobile, String given) {
        Store.SmsCode c = code(st, purpose, mobile);
        // Missing, expired and exhausted codes share one message; once five wrong tries have
        // raised attempts to 5, even the right code is refused.
        if (c == null || c.expiresAt < System.currentTimeMillis() || c.attempts >= 5) {
            throw new Http.ApiError(400, "验证码错误或已过期");
        }
        // The given code is trimmed before comparison, and each miss counts toward the five-try
        // limit.
        if (given == null || !c.code.equals(given.trim())) {
            c.attempts++;
            throw new Http.ApiError(400, "验证码错误或已过期");
        }
        // Removing the code after a match makes every code single-use.
        st.sms.remove(c);
    }
}
