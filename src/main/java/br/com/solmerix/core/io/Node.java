package br.com.solmerix.core.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.Comparator;
import java.util.Objects;

/**
 * Base class for both Files and Directories.
 */
public abstract class Node implements Comparable<Node> {

	private final Path delegate;

	Node(Path delegate) {
		this.delegate = delegate;
	}

	static Node of(Path path) {
		// Directory.at calls mkdirs, so classifying a node can create it; a missing path becomes a
		// File.
		return Files.isDirectory(path) ? Directory.at(path.toFile()) : File.of(path);
	}

	/**
	 * Returns a {@code OrderBy} factory.
	 * 
	 * @return a {@code OrderBy} factory.
	 */
	public static OrderBy orderBy() {
		return OrderBy.INSTANCE;
	}

	@Override
	public int compareTo(Node o) {
		// Shallower paths sort first; e.g. /a/z precedes /a/b/c because it has 2 names against 3,
		// and ties fall back to path order.
		int nameCount = Integer.compare(delegate.getNameCount(), o.delegate.getNameCount());

		if (nameCount != 0) {
			return nameCount;
		}

		return delegate.compareTo(o.delegate);
	}

	/**
	 * Delete the node pointed by this instance. If this Node instance is a
	 * directory, all of its child files and directories are recursively deleted
	 * before this Node instance is deleted. Symbolic links are also deleted.
	 * 
	 * @throws IOException
	 *             if an I/O error occurs
	 */
	public void delete() throws IOException {
		if (exists()) {
			// Files.delete fails on a non-empty directory, so this removes only files, links and
			// empty directories; a missing node is a no-op.
			Files.delete(delegate);
		}
	}

	/**
	 * Delete the node pointed by this instance. If this Node instance is a
	 * directory, all of its child files and directories are recursively deleted
	 * before this Node instance is deleted. Symbolic links are also deleted.
	 * 
	 * @throws UncheckedIOException
	 *             if an I/O error occurs.
	 */
	public void deleteUnchecked() {
		try {
			delete();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof Node)) {
			return false;
		}

		Node that = (Node) obj;

		// Equality uses the raw Path, so relative and absolute forms of the same file are not
		// equal.
		return Objects.equals(delegate, that.delegate);
	}

	/**
	 * Returns whether the file pointed by this Node instance exists this system or
	 * not.
	 * 
	 * @return whether the file pointed by this Node instance exists this system or
	 *         not.
	 */
	public final boolean exists() {
		return Files.exists(delegate);
	}

	@Override
	public final int hashCode() {
		return Objects.hashCode(delegate);
	}

	/**
	 * Returns {@code true} if this node is a directory in the file system.
	 * 
	 * @return {@code true} if this node is a directory in the file system.
	 */
	public boolean isDirectory() {
		return false;
	}

	/**
	 * Returns {@code true} if this node is a file in the file system.
	 * 
	 * @return {@code true} if this node is a file in the file system.
	 */
	public boolean isFile() {
		return false;
	}

	/**
	 * Return the java.io.File pointed by this document.
	 * 
	 * @return a file instance pointed by this document.
	 */
	public java.io.File toFile() {
		return delegate.toFile();
	}

	@Override
	public final String toString() {
		return delegate.toString();
	}

	Path delegate() {
		return delegate;
	}

	private BasicFileAttributes basicFileAttributes() {
		try {
			return Files.readAttributes(delegate, BasicFileAttributes.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private FileTime lastModifiedTime() {
		return basicFileAttributes().lastModifiedTime();
	}

	/**
	 * Provides comparator for Node instances.
	 */
	public static class OrderBy {

		private static final OrderBy INSTANCE = new OrderBy();

		/**
		 * Reads attributes on each comparison; a node deleted during sorting raises
		 * UncheckedIOException.
		 */
		private static final Comparator<? super Node> LAST_MODIFIED = (a, b) -> {
			return a.lastModifiedTime().compareTo(b.lastModifiedTime());
		};

		private OrderBy() {
		}

		/**
		 * Compares {@link Node} instances by their {@code lastModified} date.
		 * 
		 * @return a comparator
		 */
		public Comparator<? super Node> lastModified() {
			return LAST_MODIFIED;
		}

	}

}
