/*
 * Identifies a load by the model object's identity plus LoadKey equality. The volatile valid flag
 * starts true.
 */
package unnamed;

final class ModelKey {
  final Object model;
  final LoadKey loadKey;

  volatile boolean valid;

  ModelKey(Object model, LoadKey signature) {
    this.model = model;
    this.loadKey = signature;
    this.valid = true;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ModelKey) {
      ModelKey other = (ModelKey) o;
      // Models match only when they are the same object, and identical objects also give equal
      // model.hashCode() values.
      return model == other.model && loadKey.equals(other.loadKey);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return model.hashCode() + loadKey.id.hashCode();
  }
}
