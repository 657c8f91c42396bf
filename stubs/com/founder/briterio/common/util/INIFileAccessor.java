// Stand-in for the host library's INIFileAccessor: sections of key=value pairs in an INI text file.
package com.founder.briterio.common.util;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class INIFileAccessor {
	private final Map<String, Map<String, String>> sections = new LinkedHashMap<String, Map<String, String>>();

	private Map<String, String> section(String name) {
		Map<String, String> section = sections.get(name);
		if (section == null) {
			section = new LinkedHashMap<String, String>();
			sections.put(name, section);
		}
		return section;
	}

	/** A null value stores nothing: the key is dropped, so that get answers null. */
	public void add(String section, String key, String value) {
		if (value == null)
			section(section).remove(key);
		else
			section(section).put(key, value);
	}

	public void add(String section, String key, boolean value) {
		add(section, key, String.valueOf(value));
	}

	public String get(String section, String key) {
		Map<String, String> values = sections.get(section);
		return values == null ? null : values.get(key);
	}

	public boolean getBoolean(String section, String key, boolean defaultValue) {
		String value = get(section, key);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	public void read(File file) throws IOException {
		String current = "";
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			line = line.trim();
			int equals = line.indexOf('=');
			if (line.startsWith("[") && line.endsWith("]"))
				current = line.substring(1, line.length() - 1).trim();
			else if (equals > 0 && !line.startsWith(";") && !line.startsWith("#"))
				add(current, line.substring(0, equals).trim(), line.substring(equals + 1).trim());
		}
	}

	public void write(File file) throws IOException {
		PrintWriter out = new PrintWriter(file, "UTF-8");
		try {
			for (Map.Entry<String, Map<String, String>> section : sections.entrySet()) {
				out.println("[" + section.getKey() + "]");
				for (Map.Entry<String, String> entry : section.getValue().entrySet())
					out.println(entry.getKey() + "=" + entry.getValue());
				out.println();
			}
		} finally {
			out.close();
		}
	}
}
