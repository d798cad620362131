/*
 * Carries the settings the update flow reads: a layout id, texts, typefaces, a button shade, an
 * optional alert, and the data VersionCheckTask compares against. Every field starts with a
 * default, and only the layout, the three typefaces, the alert and the details have setters.
 * setDetails replaces the app id, header, message, store button text, URL and version code in one
 * call; the other texts keep their defaults. With no setDetails call the URL is null and the
 * version code is 0, so VersionCheckTask makes no request and, for any non-negative installed
 * code, never finds the app older than this code.
 */
package dk.taltaren.controllers.update.model;

import android.graphics.Typeface;

import dk.taltaren.resources.LayoutIds;

/**
 * Layout, texts and styles of the update dialog, the alert it shows for UpdateType.ALERT, and
 * where the version check looks: the latest version code known to the app and the optional URL of
 * a version document.
 */
public class UpdateInfo {

	/**
	 * Light dialog layout by default; replace it with setLayoutResId.
	 */
	private int layoutResId = LayoutIds.dialog_nversion_light;
	private String updateHeader = "Update available";
	private String updateMessage = "A new version of the app is available.";
	/**
	 * Used for a forced update; it has no setter, so it always keeps this default.
	 */
	private String forceUpdateMessage = "A new version of the app is available. You need to update to continue.";
	private String newInVersionHeader = "New in this version";
	private String cancelButtonText = "Not now";
	private String closeButtonText = "Close";
	private String storeButtonText = "Update";
	private Typeface headerStyle = Typeface.DEFAULT_BOLD;
	private Typeface messageStyle = Typeface.DEFAULT;
	private Typeface buttonStyle = Typeface.DEFAULT_BOLD;
	private ButtonShade buttonShade = ButtonShade.DARKER;
	/**
	 * Null until setAlert is called.
	 */
	private UpdateAlert alert;
	private String appId;
	/**
	 * Empty or null makes VersionCheckTask skip the network check.
	 */
	private String updateUrl;
	/**
	 * Compared with the installed version code; VersionCheckTask takes the larger of this and the
	 * document's version_code.
	 */
	private int versionCode;

	public void setLayoutResId(int layoutResId) {
		this.layoutResId = layoutResId;
	}

	public void setStyles(Typeface headerStyle, Typeface messageStyle, Typeface buttonStyle) {
		this.headerStyle = headerStyle;
		this.messageStyle = messageStyle;
		this.buttonStyle = buttonStyle;
	}

	public void setDetails(String appId, String updateHeader, String updateMessage, String storeButtonText, String updateUrl, int versionCode) {
		this.appId = appId;
		this.updateHeader = updateHeader;
		this.updateMessage = updateMessage;
		this.storeButtonText = storeButtonText;
		this.updateUrl = updateUrl;
		this.versionCode = versionCode;
	}

	public int getLayoutResId() {
		return layoutResId;
	}

	public String getUpdateHeader() {
		return updateHeader;
	}

	public String getUpdateMessage() {
		return updateMessage;
	}

	public String getForceUpdateMessage() {
		return forceUpdateMessage;
	}

	public String getNewInVersionHeader() {
		return newInVersionHeader;
	}

	public String getCancelButtonText() {
		return cancelButtonText;
	}

	public String getCloseButtonText() {
		return closeButtonText;
	}

	public String getStoreButtonText() {
		return storeButtonText;
	}

	public Typeface getHeaderStyle() {
		return headerStyle;
	}

	public Typeface getMessageStyle() {
		return messageStyle;
	}

	public Typeface getButtonStyle() {
		return buttonStyle;
	}

	public ButtonShade getButtonShade() {
		return buttonShade;
	}

	public UpdateAlert getAlert() {
		return alert;
	}

	public void setAlert(UpdateAlert alert) {
		this.alert = alert;
	}

	public String getAppId() {
		return appId;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public int getVersionCode() {
		return versionCode;
	}
}
