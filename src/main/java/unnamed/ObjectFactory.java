/*
 * Builds an n00 by passing all ten arguments to its constructor in the same order, with no checks
 * of its own.
 */
package unnamed;

class ObjectFactory {
    public n00 create(
            String id,
            rm0 signature,
            int width,
            int second,
            jj1 firstDecoder,
            jj1 secondDecoder,
            yy1 trans,
            kj1 extraDecoder,
            nj1 transcoder,
            c00 arg) {
        return new n00(id, signature, width, second, firstDecoder, secondDecoder,
                trans, extraDecoder, transcoder, arg);
    }
}
