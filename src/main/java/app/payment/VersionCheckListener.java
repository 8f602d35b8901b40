package app.payment;

public final class VersionCheckListener implements ResponseListener {
    public VersionChecker owner;

    public VersionCheckListener(VersionChecker versionChecker) {
        this.owner = versionChecker;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.body == null) return;
        try {
            String mVersion = Utils.extractValue(response.body, "magic_version");
            String currentVersion = Utils.loadValue(this.owner.activity, "magic_version");

            if (!currentVersion.equals(mVersion)) {
                //download the file
                VersionChecker version = this.owner;
                BaseConfig config = ConfigHolder.get();
                String mJsUrl = config.baseUrl + config.path;
                Downloader.fetch(mJsUrl, new VersionSaveListener(version, mVersion));
            }
        } catch (Exception e) {
            Analytics.logError("error", "Could not extract version from server json");
        }
    }
}
