package com.aliyun.jindodata.jfssdk.jnative;

import java.io.BufferedReader;
import java.io.FileReader;

public abstract class NativeLibContext {
    /**
     * Lower-cased so the startsWith checks below ignore case.
     */
    final static String osName = System.getProperty("os.name").toLowerCase();
    protected final static boolean isMacOs = osName.startsWith("mac");
    protected final static boolean isWindows = osName.startsWith("windows");
    protected final static boolean isLinuxOs = osName.startsWith("linux");
    final static String osArch = System.getProperty("os.arch").toLowerCase();
    protected final static boolean isX86_64 = osArch.startsWith("amd64") || osArch.startsWith("x86_64");
    protected final static boolean isAarch64 = osArch.startsWith("aarch64");
    protected static String LINUX_RELEASE_INFO = "";

    static {
        if (osName.startsWith("linux")) {
            LINUX_RELEASE_INFO = NativeLibContext.readFileToString("/etc/issue");
        }
    }

    boolean nativeCodeLoaded = false;
    private final String resourcePath;
    private final String libPrefix;
    private final String versionResourcePath;
    String error;
    boolean isAnalysisLogDumped = false;
    StringBuilder analysisLogMsg = new StringBuilder();

    public NativeLibContext(String resourcePath, String libName) {
        this.resourcePath = resourcePath;
        // No separator is added, so resourcePath must end with one; "native/" gives
        // "native/VERSION".
        this.versionResourcePath = resourcePath + "VERSION";
        // For libName "foo" the prefix is "libfoo-"; callers append more after the dash.
        this.libPrefix = "lib" + libName + "-";
    }

    public abstract boolean isSupport();

    public String getResourcePath() {
        return resourcePath;
    }

    public String getVersionResourcePath() {
        return versionResourcePath;
    }

    public String getLibPrefix() {
        return libPrefix;
    }

    public String getFileExtension() {
        if (isMacOs) {
            return ".dylib";
        } else if (isWindows) {
            return ".dll";
        }
        // Linux and any unrecognised OS fall back to ".so".
        return ".so";
    }

    private static String readFileToString(String filePath) {
        StringBuffer fileData = new StringBuffer();

        try (BufferedReader reader
                     = new BufferedReader(new FileReader(filePath))) {
            char[] buf = new char[512];
            int numRead = 0;
            while ((numRead = reader.read(buf)) != -1) {
                // The last read may fill only part of buf, so only numRead chars are kept.
                String readData = String.valueOf(buf, 0, numRead);
                fileData.append(readData);
            }
        } catch (Throwable e) {
            // Any failure, including a missing file, discards partial data and returns "", so
            // LINUX_RELEASE_INFO stays empty rather than failing class loading.
            return "";
        }
        return fileData.toString();
    }
}
