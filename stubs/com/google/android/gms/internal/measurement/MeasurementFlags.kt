/*
 * Stands in for the measurement library's internal feature flags (not served; Play services
 * internals) that app.inapp2.InAppParser.zza() and app.push.PushHelper.zza() supply by variant: each getter reads its flag
 * from FlagValues, where a flag not set holds its default (false, or 0 for the numeric one).
 */
package com.google.android.gms.internal.measurement

object FlagValues {
    private val values = HashMap<String, Any>()

    @JvmStatic @Synchronized fun set(name: String, value: Any) { values[name] = value }

    @JvmStatic @Synchronized fun bool(name: String): Boolean = values[name] as? Boolean ?: false

    @JvmStatic @Synchronized fun long(name: String): Long = (values[name] as? Number)?.toLong() ?: 0L
}

object zzpb {
    @JvmStatic fun zzab(): Long = FlagValues.long("zzpb.zzab")
    @JvmStatic fun zza(): Boolean = FlagValues.bool("zzpb.zza")

    @JvmStatic fun zzal(): Boolean = FlagValues.bool("zzpb.zzal")
    @JvmStatic fun zzG(): Boolean = FlagValues.bool("zzpb.zzG")
    @JvmStatic fun zzr(): Boolean = FlagValues.bool("zzpb.zzr")
    @JvmStatic fun zzm(): Long = FlagValues.long("zzpb.zzm")
    @JvmStatic fun zzl(): Long = FlagValues.long("zzpb.zzl")
    @JvmStatic fun zzan(): Boolean = FlagValues.bool("zzpb.zzan")
    @JvmStatic fun zzL(): Long = FlagValues.long("zzpb.zzL")
}

object zzrj {
    @JvmStatic fun zzd(): Boolean = FlagValues.bool("zzrj.zzd")

    @JvmStatic fun zze(): Boolean = FlagValues.bool("zzrj.zze")
}

// flags for push (app.push.PushHelper.zza)
object zzpe {
    @JvmStatic fun zza(): Long = FlagValues.long("zzpe.zza")
}

object zzqu {
    @JvmStatic fun zzb(): Boolean = FlagValues.bool("zzqu.zzb")
}

object zzov {
    @JvmStatic fun zzb(): Boolean = FlagValues.bool("zzov.zzb")
}

object zzqr {
    @JvmStatic fun zzc(): Boolean = FlagValues.bool("zzqr.zzc")
    @JvmStatic fun zzi(): Boolean = FlagValues.bool("zzqr.zzi")
    @JvmStatic fun zzd(): Boolean = FlagValues.bool("zzqr.zzd")
    @JvmStatic fun zzg(): Boolean = FlagValues.bool("zzqr.zzg")
}

object zzrg {
    @JvmStatic fun zzb(): Boolean = FlagValues.bool("zzrg.zzb")
}

object zzpt {
    @JvmStatic fun zzb(): Boolean = FlagValues.bool("zzpt.zzb")
}

object zzpk {
    @JvmStatic fun zzc(): Boolean = FlagValues.bool("zzpk.zzc")
    @JvmStatic fun zzb(): Boolean = FlagValues.bool("zzpk.zzb")
}

object zzph {
    @JvmStatic fun zzc(): Boolean = FlagValues.bool("zzph.zzc")
}
