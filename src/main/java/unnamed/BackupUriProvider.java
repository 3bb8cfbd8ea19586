/*
 * Builds content URIs from one of two base URIs, both read once from BackupUris when the provider
 * is created, then adds optional folder and file path segments and an optional backup query flag.
 * Callers get a Builder from newBuilder, chain its setters, then call build. Each Builder
 * constructor writes the application context back into the provider's context field.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

class BackupUriProvider {

  private final Uri defaultUri;
  private final Uri backupUri;
  private Context context;

  public BackupUriProvider(Context context) {
    this.context = context;
    this.defaultUri = BackupUris.defaultUri(context);
    this.backupUri = BackupUris.backupUri(context);
  }

  public Builder newBuilder() {
    return new Builder(context);
  }

  public final class Builder {

    private boolean backup;
    private String folder;
    private String file;
    private Backup.Type type = Backup.Type.UNDEFINED;

    public Builder(Context context) {
      // Replaces the provider's context with the application context, so creating any Builder
      // changes state the provider shares with later builders.
      BackupUriProvider.this.context = context.getApplicationContext();
    }

    public Builder setBackup(boolean backup) {
      this.backup = backup;
      return this;
    }

    public Builder setFolder(String folder) {
      this.folder = folder;
      return this;
    }

    public Builder setFile(String file) {
      this.file = file;
      return this;
    }

    public Builder setType(Backup.Type type) {
      this.type = type;
      return this;
    }

    public Uri build() {
      // setBackup(true) picks backupUri; otherwise, including when it was never called, defaultUri
      // is used.
      Uri baseUri = backup ? backupUri : defaultUri ;
      Uri.Builder uriBuilder = baseUri.buildUpon();
      if(folder != null) {
        uriBuilder.appendPath(folder);
      }
      if(file != null) {
        uriBuilder.appendPath(file);
      }
      // UNDEFINED adds no query; USER adds backup=true and any other type adds backup=false.
      if(this.type != Backup.Type.UNDEFINED) {
        uriBuilder.appendQueryParameter("backup", Backup.Type.USER.equals(type) ? "true" : "false");
      }
      return uriBuilder.build();
    }
  }
}
