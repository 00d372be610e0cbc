/*
 * Stands in for CameraX's EXIF tag tables (outside code, not served): the tags of the four IFDs
 * (TIFF, Exif, GPS, interoperability) by name, which MapEnumeration turns into one map per IFD.
 */
package app.util

/**
 * Each entry here holds only the tag name, while the library's EXIF tag entries also carry the
 * tag's number and data format.
 */
class TagEntry(@JvmField val key: String)

object TagTables {
    private fun group(vararg keys: String) = Array(keys.size) { TagEntry(keys[it]) }

    @JvmField val tags = group("ImageWidth", "ImageLength", "Make", "Model", "StripOffsets", "Orientation", "SamplesPerPixel",
        "RowsPerStrip", "StripByteCounts", "XResolution", "YResolution", "ResolutionUnit", "Software", "DateTime",
        "YCbCrPositioning", "SubIFDPointer", "ExifIFDPointer", "GPSInfoIFDPointer")

    @JvmField val tagGroups = arrayOf(tags,
        group("ExposureTime", "FNumber", "ExposureProgram", "PhotographicSensitivity", "SensitivityType", "ExifVersion",
            "DateTimeOriginal", "DateTimeDigitized", "ComponentsConfiguration", "ShutterSpeedValue", "ApertureValue",
            "BrightnessValue", "ExposureBiasValue", "MaxApertureValue", "MeteringMode", "LightSource", "Flash", "FocalLength",
            "SubSecTime", "SubSecTimeOriginal", "SubSecTimeDigitized", "FlashpixVersion", "ColorSpace", "PixelXDimension",
            "PixelYDimension", "InteroperabilityIFDPointer", "FocalPlaneResolutionUnit", "SensingMethod", "FileSource",
            "SceneType", "CustomRendered", "ExposureMode", "WhiteBalance", "SceneCaptureType", "Contrast", "Saturation",
            "Sharpness", "SubjectDistanceRange"),
        group("GPSVersionID", "GPSLatitudeRef", "GPSLatitude", "GPSLongitudeRef", "GPSLongitude", "GPSAltitudeRef",
            "GPSAltitude", "GPSTimeStamp", "GPSSpeedRef", "GPSTrackRef", "GPSImgDirectionRef", "GPSDestBearingRef",
            "GPSDestDistanceRef"),
        group("InteroperabilityIndex"))
}
