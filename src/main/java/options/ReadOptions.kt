/*
 * Which chip files PassportReader.readPassport reads: the security object and data groups 1, 2,
 * 13 and 14. Files left false come back as null.
 */
package options

class ReadOptions {
    var readSod = false
    var readDg1 = false
    var readDg2 = false
    var readDg13 = false
    var readDg14 = false
}
