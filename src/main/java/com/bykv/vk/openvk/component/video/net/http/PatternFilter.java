/*
 * Accepts file names that fully match one fixed regex, compiled once per instance; matches()
 * requires the whole name to match, not just part of it.
 */
package com.bykv.vk.openvk.component.video.net.http;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

import strings.StringDecoder;

final class PatternFilter implements FilenameFilter {
    private Pattern pattern;

    public PatternFilter() {
        this.pattern = Pattern.compile(StringDecoder.decode("", ""));
    }

    @Override
    public boolean accept(File file, String str) {
        return this.pattern.matcher(str).matches();
    }
}
