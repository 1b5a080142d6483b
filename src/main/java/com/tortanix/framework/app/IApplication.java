package com.tortanix.framework.app;

import com.tortanix.framework.data.DataSet;

/**
 * The application side of the framework: the data set shared by every case.
 */
public interface IApplication {
    DataSet getDataSet();
}
