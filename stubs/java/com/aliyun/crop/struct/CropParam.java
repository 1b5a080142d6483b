// Stand-in for Aliyun crop SDK's CropParam (input, output and encoding settings of a crop).
package com.aliyun.crop.struct;

import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;

public class CropParam {

    private String outputPath;
    private String videoPath;
    private int outputWidth;
    private int outputHeight;
    private long startTime;
    private long endTime;
    private ScaleMode scaleMode;
    private int frameRate;
    private int gop;
    private VideoQuality quality;

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public void setQuality(VideoQuality quality) {
        this.quality = quality;
    }
}
