/*
 * Creates a DefaultOpenHelper from the configuration's context, name, callback and
 * no-backup-directory flag.
 */
package unnamed;

public final class PipelineFactory implements OpenHelper.Factory {

  @Override
  public OpenHelper create(OpenHelper.Configuration args) {
    return new DefaultOpenHelper(args.context, args.name, args.callback, args
        .useNoBackupDirectory);
  }
}
