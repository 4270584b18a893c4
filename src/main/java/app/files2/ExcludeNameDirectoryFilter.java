/*
 * Accepts only directories whose name is not exactly excludedName; plain files and a directory
 * with that name are rejected.
 */
package app.files2;

import java.io.File;
import java.io.FileFilter;

public final class ExcludeNameDirectoryFilter implements FileFilter
{
    public final String excludedName;

    public ExcludeNameDirectoryFilter(String excludedName)
    {
        this.excludedName = excludedName;
    }

    @Override
    public boolean accept(File pathname)
    {
        return pathname.isDirectory() && !pathname.getName().equals(excludedName);
    }
}
