/*
 * Computes Reed-Solomon error-correction symbols over a Galois field. encode treats the leading
 * data symbols as polynomial coefficients, shifts them up by ecBytes and writes the remainder of
 * dividing by the generator polynomial into the last ecBytes slots. Generator polynomials are
 * built step by step and cached by degree, so later calls reuse them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
    private final GaloisField field;
    /**
     * Index d holds the generator of degree d; index 0 is the constant 1.
     */
    private final List<GfPolynomial> cachedPolynomials;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
        cachedPolynomials = new ArrayList<>();
        cachedPolynomials.add(new GfPolynomial(field, new int[]{1}));
    }

    /**
     * Extends the cache from its last entry. Step i multiplies by the degree-one polynomial with
     * coefficients 1 and field.exp(i-1+generatorBase), so degree 3 is the product of factors with
     * exponents base, base+1 and base+2.
     */
    private GfPolynomial getPolynomial(int numBytes) {
        if (numBytes >= cachedPolynomials.size()) {
            GfPolynomial lastPolynomial = cachedPolynomials.get(cachedPolynomials.size() - 1);
            for (int i = cachedPolynomials.size(); i <= numBytes; i++) {
                GfPolynomial nextPolynomial = lastPolynomial.multiply(
                    new GfPolynomial(field, new int[] {
                        1,
                        field.exp(i - 1 + field.getGeneratorBase())
                    }));
                cachedPolynomials.add(nextPolynomial);
                lastPolynomial = nextPolynomial;
            }
        }
        return cachedPolynomials.get(numBytes);
    }

    /**
     * toEncode holds the data followed by ecBytes slots to fill; its length must exceed ecBytes.
     */
    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        GfPolynomial generator = getPolynomial(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GfPolynomial info = new GfPolynomial(field, infoCoefficients);
        // Multiplying by x^ecBytes makes room for the remainder below the data.
        info = info.multiplyByMonomial(ecBytes, 1);
        GfPolynomial remainder = info.divide(generator)[1];
        int[] coefficients = remainder.getCoefficients();
        // The remainder can have fewer than ecBytes coefficients when its leading ones are zero.
        // Zeros are written first to keep it right-aligned: ecBytes 4 and a 3-term remainder give
        // one zero and then three symbols.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }
}
