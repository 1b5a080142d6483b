// Host correction: Robolectric's own StatFs shadow reports 0 bytes for every path it was not told of, so a download
// of known length (the downloader checks the free space first) failed as out of space; a device reports its disk.
package com.mimevio.stub.host;

import android.os.StatFs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/** StatFs reports the size, free and available space of the disk that holds the path, in blocks of BLOCK_SIZE. */
@Implements(StatFs.class)
public class ShadowStatFsSpace extends ShadowStatFs {

    @Override
    @Implementation
    protected void restat(String path) {
        File disk = new File(path);
        registerStats(path, blocks(disk.getTotalSpace()), blocks(disk.getFreeSpace()), blocks(disk.getUsableSpace()));
        super.restat(path);
    }

    private static int blocks(long bytes) {
        return (int) Math.min(bytes / BLOCK_SIZE, Integer.MAX_VALUE);
    }
}
