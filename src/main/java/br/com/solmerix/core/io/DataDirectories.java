package br.com.solmerix.core.io;

/**
 * Factory class for {@link Directory} instances backed by a real directory in the file system (a
 * local disk for instance).
 */
public class DataDirectories {

    private final Directory development;
    private final Directory production;

    private DataDirectories(Directory development, Directory production) {
        this.development = development;
        this.production = production;
    }

    /**
     * Creates a pair of directories. Given the directory name, this pair of directories have their
     * path defined as:
     * 
     * <pre>
     * <code>
     *      development: ${user.home}/kdo/lib/${name}
     *      production : /var/lib/${name}
     * </code>
     * </pre>
     * 
     * This means that both returned directories will have the same name as the argument supplied.
     * 
     * @param name
     *            the name of both development and production data directories
     * @return the created directory pair
     */
    public static DataDirectories named(String name) {
	// Touching USER_HOME runs Directory's static initializers, which create the user.home and
	// java.io.tmpdir directories if missing.
	Directory userHome = Directory.USER_HOME;

	// The leading slash does not make this absolute: dirAt resolves it under user.home, so "foo"
	// gives ${user.home}/kdo/lib/foo.
	String devPath = String.format("/kdo/lib/%s", name);
	Directory development = userHome.dirAt(devPath);

	String prodPath = String.format("/var/lib/%s", name);
	// Unlike the development path this one is absolute, and at() calls mkdirs, so the directory is
	// created right away, not only when used.
	Directory production = Directory.at(prodPath);

	return new DataDirectories(development, production);
    }

    /**
     * It operates exactly as {@link #named(String)} except that it reads the directory name from a
     * system properties.
     * 
     * @param propertyName
     *            the name of a system property that will be used to read the directory name
     * @param defaultValue
     *            value used when the system property name does not exist
     * @return the created directory pair
     */
    public static DataDirectories named(String propertyName, String defaultValue) {
	// The default is used only when the property is unset; a property set to an empty string
	// yields an empty name.
	String name = System.getProperty(propertyName, defaultValue);
	return named(name);
    }

    /**
     * Return the development data directory instance.
     * 
     * @return the development data directory instance
     */
    public Directory development() {
	return development;
    }

    /**
     * Return the production data directory instance.
     * 
     * @return the production data directory instance
     */
    public Directory production() {
	return production;
    }

}
