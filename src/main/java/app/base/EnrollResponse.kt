/*
 * Holds an enrollment result: a status code, an optional error message and a selfie from the
 * constructor, plus identity fields that start as empty strings. It has value-based equality,
 * hashing and a readable dump of every field.
 */
package app.base

class EnrollResponse(
    val code: Int,
    val errorMessage: String?,
    val selfie: String?) {
    /**
     * Only signature can be reassigned after construction. The fields below are val with
     * empty-string initialisers.
     */
    var signature: String? = ""
    val trueidRequestId: String? = ""
    val idCardNumber: String? = ""
    val name: String? = ""
    val birthday: String? = ""
    val validDate: String? = ""

    /**
     * Compares every field, the code first, so two instances are equal only when all nine values
     * match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrollResponse) return false
        if (code != other.code) return false
        if (errorMessage != other.errorMessage) return false
        if (trueidRequestId != other.trueidRequestId) return false
        if (idCardNumber != other.idCardNumber) return false
        if (name != other.name) return false
        if (birthday != other.birthday) return false
        if (validDate != other.validDate) return false
        if (selfie != other.selfie) return false
        if (signature != other.signature) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes the same fields equals compares, multiplying by 31 at each step and counting null
        // as 0, so equal objects always hash alike. Int overflow simply wraps.
        var result = code.hashCode()
        result = result * 31 + (errorMessage?.hashCode() ?: 0)
        result = result * 31 + (trueidRequestId?.hashCode() ?: 0)
        result = result * 31 + (idCardNumber?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (birthday?.hashCode() ?: 0)
        result = result * 31 + (validDate?.hashCode() ?: 0)
        result = result * 31 + (selfie?.hashCode() ?: 0)
        result = result * 31 + (signature?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in full, including the selfie and signature.
     */
    override fun toString(): String =
        "EnrollResponse(code=$code, errorMessage=$errorMessage, trueidRequestId=$trueidRequestId, idCardNumber=$idCardNumber" +
            ", name=$name, birthday=$birthday, validDate=$validDate, selfie=$selfie, signature=$signature)"
}
