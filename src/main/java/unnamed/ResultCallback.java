/*
 * Callback that receives a single EncodingContext result through onResult.
 */
package unnamed;

interface ResultCallback {
  void onResult(EncodingContext result);
}
