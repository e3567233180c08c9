package com.elrotec.odintools.proguard;

/** Marker: obfuscation keeps public members. */
public interface PublicMemberKeeper {
}
