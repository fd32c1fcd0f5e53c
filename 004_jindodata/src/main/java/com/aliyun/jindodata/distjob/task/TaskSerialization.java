/*
 * Saves and loads objects of one class as JSON files on a Hadoop FileSystem, delegating to a
 * JsonSerialization built for the class passed to the constructor.
 */
package com.aliyun.jindodata.distjob.task;

import com.aliyun.jindodata.distjob.util.JsonSerialization;

import java.io.IOException;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class TaskSerialization<T> {

    Class t;

    public TaskSerialization(Class<T> t) {
        this.t = t;
    }

    private  <T> JsonSerialization<T> getSerializer() {
        // A fresh serializer is created on every load and save, so no serializer state is shared
        // between calls.
        return new JsonSerialization<T>(t, false, true);
    }

    public  T load(FileSystem fs, Path path) throws IOException {
        T instance = this.<T>getSerializer().load(fs, path);
        return instance;
    }

    public void save(T task, FileSystem fs, Path path, boolean overwrite) throws IOException {
        getSerializer().save(fs, path, task, overwrite);
    }
}
