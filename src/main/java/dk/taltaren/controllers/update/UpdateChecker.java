/*
 * Starts update and crash-report checks for an activity and owns the shared state that the helper
 * listeners read. That state is the optional state and dialog listeners, updateInfo, and the one
 * UpdateDialog being shown. Debug builds register crash reporting and the listening update
 * manager. Release builds register crash reporting with auto-upload and run a VersionCheckTask,
 * whose results reach UpdateCallbackHandler.
 */
package dk.taltaren.controllers.update;

import android.app.Activity;

import dk.taltaren.base.NBaseApplication;
import dk.taltaren.controllers.update.model.UpdateInfo;
import dk.taltaren.controllers.update.model.UpdateType;
import dk.taltaren.controllers.update.model.VersionCheckTask;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;
import net.hockeyapp.android.UpdateManagerListener;

public class UpdateChecker {

  UpdateStateListener updateListener;
  UpdateDialogListener dialogListener;
  private static final String logTag = UpdateChecker.class.getName();
  /**
   * Created lazily by getInstance. The constructor is public, so separate instances with their own
   * updateInfo are also possible.
   */
  private static UpdateChecker instance;
  private UpdateDialog updateDialog;
  UpdateInfo updateInfo;

  public UpdateChecker() {
    updateInfo = new UpdateInfo();
  }

  public static UpdateChecker getInstance() {
    if(instance == null) {
      instance = new UpdateChecker();
    }
    return instance;
  }

  final void showUpdateDialog(Activity activity, UpdateInfo updateInfo, UpdateType updateType, String message) {
    // Only one dialog is shown at a time. A request that arrives while one is showing is dropped,
    // along with its type and message.
    if(updateDialog == null || !updateDialog.isShowing()) {
      updateDialog = new UpdateDialog(activity, updateInfo, updateType, message);
      updateDialog.show();
    }
  }

  public void checkUpdate(Activity activity, String versionUrl) {
    checkUpdateWithMessage(activity, null, versionUrl);
  }

  /**
   * The message is used only on the release path, by checkRemoteVersion. versionUrl is passed to
   * the crash and update managers on both paths.
   */
  public void checkUpdateWithMessage(Activity activity, String message, String versionUrl) {
    if(NBaseApplication.getInstance().isDebug) {
      checkHockeyAppSilently(activity, versionUrl);
      checkHockeyAppWithListener(activity, versionUrl);
    } else {
      checkHockeyAppUpdate(activity, versionUrl);
      checkRemoteVersion(activity, message);
    }
  }

  public UpdateInfo getUpdateInfo() {
    return updateInfo;
  }

  /**
   * Despite its name, this registers the crash manager with the auto-upload listener.
   */
  public void checkHockeyAppUpdate(Activity activity, String versionUrl) {
    HockeyUpdateListener hockeyUpdateListener = new HockeyUpdateListener(this);
    CrashManager.register(activity, versionUrl, hockeyUpdateListener);
  }

  public void checkHockeyAppSilently(Activity activity, String versionUrl) {
    CrashManager.register(activity, versionUrl);
  }

  public void checkHockeyAppWithListener(Activity activity, String versionUrl) {
    UpdateManagerListener updateCheckListener = new UpdateCheckListener(this);
    UpdateManager.register(activity, versionUrl, updateCheckListener, true);
  }

  /**
   * The handler is bound to this checker and activity, so its dialogs and tracker records use that
   * activity.
   */
  public void checkRemoteVersion(Activity activity, String message) {
    VersionCheckTask versionCheck = new VersionCheckTask(
            activity, message, new UpdateCallbackHandler(this, activity));
    versionCheck.execute();
  }
}
