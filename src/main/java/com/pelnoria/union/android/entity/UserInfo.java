/*
 * Describes the user a successful login returns; TowerUnionSDK keeps it and reads its extension
 * when asked for real-name data. Every field is text and starts null.
 */
package com.pelnoria.union.android.entity;

/** The user that the channel reports on login. The extension holds the channel's real-name JSON. */
public class UserInfo {
    private String channelId;
    private String channelUserId;
    private String channelUsername;
    private String channelNickname;
    private String token;
    /**
     * After login this matches the game id from the SDK config, 1001 in the tests.
     */
    private String gameId;
    /**
     * Real-name data as JSON; an empty string gives no RealNameInfo, and so does an errcode other
     * than 200 or an adult value of 409, as the tests show.
     */
    private String extension;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public String getChannelUsername() {
        return channelUsername;
    }

    public void setChannelUsername(String channelUsername) {
        this.channelUsername = channelUsername;
    }

    public String getChannelNickname() {
        return channelNickname;
    }

    public void setChannelNickname(String channelNickname) {
        this.channelNickname = channelNickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
