/*
 * Builds two int tables indexed by enum ordinal, one for FileSortHelper.SortMethod and one for
 * FileCategoryHelper.FileCategory. Each table maps a listed constant to a small case number, 1 to
 * 4 for sort methods and 1 to 10 for categories, so code can switch on a plain int. Each write
 * sits in its own try block. If a named constant is absent from the loaded enum, only that entry
 * is skipped and the rest still fill. Any slot never written stays 0.
 */
package app.file.mime;

import com.dornelor.cleaner.photo.file.FileCategoryHelper;
import com.dornelor.cleaner.photo.file.FileSortHelper;

public class SwitchMaps {
    /**
     * The length equals the number of SortMethod constants, so every ordinal is a valid index, and
     * constants not listed below read 0.
     */
    public static final int[] sortMethodCases = new int[FileSortHelper.SortMethod.values().length];
    public static final int[] fileCategoryCases;

    static {
        try {
            // Example: if name were the enum's first constant, ordinal 0, then sortMethodCases[0]
            // would become 1.
            sortMethodCases[FileSortHelper.SortMethod.name.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortMethodCases[FileSortHelper.SortMethod.size.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortMethodCases[FileSortHelper.SortMethod.date.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortMethodCases[FileSortHelper.SortMethod.type.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // The field is static final with no initializer, so it must be assigned exactly once,
        // here, before the category entries are written.
        fileCategoryCases = new int[FileCategoryHelper.FileCategory.values().length];
        try {
            // NoSuchFieldError arises when the loaded enum class lacks the named constant.
            // Catching it leaves that slot at 0 and lets the later entries run.
            fileCategoryCases[FileCategoryHelper.FileCategory.Doc.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fileCategoryCases[FileCategoryHelper.FileCategory.Word.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fileCategoryCases[FileCategoryHelper.FileCategory.Txt.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            fileCategoryCases[FileCategoryHelper.FileCategory.Pdf.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            fileCategoryCases[FileCategoryHelper.FileCategory.Zip.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            fileCategoryCases[FileCategoryHelper.FileCategory.Apk.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            fileCategoryCases[FileCategoryHelper.FileCategory.Log.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            fileCategoryCases[FileCategoryHelper.FileCategory.Music.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            fileCategoryCases[FileCategoryHelper.FileCategory.Video.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            fileCategoryCases[FileCategoryHelper.FileCategory.Picture.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
    }
}
