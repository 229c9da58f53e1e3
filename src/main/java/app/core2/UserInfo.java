package app.core2;

/** The user-info component an ad data provider hands out (AbstractDataProvider.getUserInfo); nothing reads a member of it. */
public class UserInfo {
}
