/*
 * The Galois field GF(size) and its polynomials that TaggedDispatcher's Reed-Solomon decoder works
 * in: exp and log tables built from the field's primitive polynomial, and the field arithmetic
 * (addition is XOR). fieldInstance is the 64-element field (primitive x^6 + x + 1, generator base 1)
 * of the interleaved barcode codewords that decodeInterleaved corrects.
 */
package reedsolomon

/**
 * primitive is the reduction polynomial as a bit mask, and size is a power of two so that size - 1
 * masks a shifted value back into range; generatorBase is only stored here.
 */
class GaloisField(primitive: Int, val size: Int, val generatorBase: Int) {
    val expTable = IntArray(size)
    val logTable = IntArray(size)
    val zero: Polynomial
    val one: Polynomial

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            // Each step multiplies by x, and once the bit for x^size appears it is replaced by the
            // primitive's low terms: in fieldInstance 32 shifts to 64, 64 xor 0x43 gives 67, and
            // masking gives 3, so expTable[6] is x + 1.
            x = x shl 1
            if (x >= size) x = (x xor primitive) and (size - 1)
        }
        // The last exp entry wraps back to 1, so the loop stops one short to keep logTable[1] at
        // 0; logTable[0] means nothing, and log rejects 0.
        for (i in 0 until size - 1) logTable[expTable[i]] = i
        zero = Polynomial(this, intArrayOf(0))
        one = Polynomial(this, intArrayOf(1))
    }

    /** The polynomial coefficient * x^degree. */
    fun buildMonomial(degree: Int, coefficient: Int): Polynomial {
        require(degree >= 0)
        if (coefficient == 0) return zero
        return Polynomial(this, IntArray(degree + 1).also { it[0] = coefficient })
    }

    fun exp(a: Int): Int = expTable[a]

    fun log(a: Int): Int {
        require(a != 0)
        return logTable[a]
    }

    fun inverse(a: Int): Int {
        if (a == 0) throw ArithmeticException()
        // The inverse of a is the generator raised to size - 1 - log a: a = 2 has log 1, which
        // gives expTable[62] in the 64-element field.
        return expTable[size - logTable[a] - 1]
    }

    fun multiply(a: Int, b: Int): Int {
        if (a == 0 || b == 0) return 0
        // Exponents add modulo size - 1, the order of the multiplicative group, so logs 40 and 30
        // give index 7.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)]
    }

    companion object {
        @JvmField val fieldInstance = GaloisField(0x43, 64, 1)
    }
}

/** A polynomial over [field], coefficients from the highest degree down, leading zeros dropped. */
class Polynomial(private val field: GaloisField, coefficients: IntArray) {
    val coefficients: IntArray

    init {
        require(coefficients.isNotEmpty())
        // Cutting leading zeros keeps degree() exact; an all-zero array becomes the single 0, and
        // a one-element array is kept as given, which isZero relies on.
        val first = coefficients.indexOfFirst { it != 0 }
        this.coefficients = when {
            coefficients.size == 1 || first == 0 -> coefficients
            first == -1 -> intArrayOf(0)
            else -> coefficients.copyOfRange(first, coefficients.size)
        }
    }

    fun degree(): Int = coefficients.size - 1

    fun isZero(): Boolean = coefficients[0] == 0

    /** The coefficient of x^degree. */
    fun coefficient(degree: Int): Int = coefficients[coefficients.size - 1 - degree]

    fun evaluateAt(a: Int): Int {
        if (a == 0) return coefficient(0)
        if (a == 1) return coefficients.fold(0) { sum, c -> sum xor c }
        var result = coefficients[0]
        // This is Horner's rule from the highest coefficient down; the a == 1 case above just XORs
        // the coefficients, because multiplying by 1 changes nothing.
        for (i in 1 until coefficients.size) result = field.multiply(a, result) xor coefficients[i]
        return result
    }

    fun addOrSubtract(other: Polynomial): Polynomial {
        if (isZero()) return other
        if (other.isZero()) return this
        // Arrays end at the constant term, so the smaller one lines up with the tail of the
        // larger, and the larger's extra head is copied unchanged.
        val (smaller, larger) = if (coefficients.size > other.coefficients.size) other.coefficients to coefficients else coefficients to other.coefficients
        val sum = IntArray(larger.size)
        val diff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, diff)
        for (i in diff until larger.size) sum[i] = smaller[i - diff] xor larger[i]
        return Polynomial(field, sum)
    }

    fun multiply(other: Polynomial): Polynomial {
        if (isZero() || other.isZero()) return field.zero
        val product = IntArray(coefficients.size + other.coefficients.size - 1)
        for (i in coefficients.indices) for (j in other.coefficients.indices) {
            product[i + j] = product[i + j] xor field.multiply(coefficients[i], other.coefficients[j])
        }
        return Polynomial(field, product)
    }

    fun multiplyScalar(scalar: Int): Polynomial {
        if (scalar == 0) return field.zero
        if (scalar == 1) return this
        return Polynomial(field, IntArray(coefficients.size) { field.multiply(coefficients[it], scalar) })
    }

    fun multiplyByMonomial(degree: Int, coefficient: Int): Polynomial {
        require(degree >= 0)
        if (coefficient == 0) return field.zero
        // The trailing degree slots stay zero as the new low powers, so the shift is just a longer
        // array.
        val product = IntArray(coefficients.size + degree)
        for (i in coefficients.indices) product[i] = field.multiply(coefficients[i], coefficient)
        return Polynomial(field, product)
    }
}
