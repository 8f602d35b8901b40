/*
 * Handles the version-check response by comparing the body's "magic_version" with the locally
 * stored value. When they differ, it downloads the script from the config's baseUrl plus path and
 * passes it to a VersionSaveListener for saving.
 */
package app.payment;

public final class VersionCheckListener implements ResponseListener {
    public VersionChecker owner;

    public VersionCheckListener(VersionChecker versionChecker) {
        this.owner = versionChecker;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.body == null) return;
        // Any exception while extracting or comparing is logged, and no download starts.
        try {
            String serverVersion = Utils.extractValue(response.body, "magic_version");
            String currentVersion = Utils.loadValue(this.owner.activity, "magic_version");

            if (!currentVersion.equals(serverVersion)) {
                //download the file
                BaseConfig config = ConfigHolder.get();
                // Plain concatenation, so baseUrl and path must already join correctly, including
                // any separator.
                String scriptUrl = config.baseUrl + config.path;
                Downloader.fetch(scriptUrl, new VersionSaveListener(this.owner, serverVersion));
            }
        } catch (Exception e) {
            Analytics.logError("error", "Could not extract version from server json");
        }
    }
}
