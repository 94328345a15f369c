package app.file.mime;

import com.dornelor.cleaner.photo.file.FileCategoryHelper;
import com.dornelor.cleaner.photo.file.FileSortHelper;

/**
 * Lookup tables indexed by enum ordinal that give each constant a fixed case number from 1 upward,
 * so a switch can match on these numbers. Constants not listed keep the default 0.
 */
public class SwitchMaps {
    public static final int[] $SwitchMap$com$dornelor$cleaner$photo$file$FileSortHelper$SortMethod = new int[FileSortHelper.SortMethod.values().length];
    public static final int[] $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory;

    static {
        // Each entry is guarded on its own. If a constant is missing at runtime, NoSuchFieldError
        // skips only that entry and the others still fill in.
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileSortHelper$SortMethod[FileSortHelper.SortMethod.name.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileSortHelper$SortMethod[FileSortHelper.SortMethod.size.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileSortHelper$SortMethod[FileSortHelper.SortMethod.date.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileSortHelper$SortMethod[FileSortHelper.SortMethod.type.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized from the current enum so every ordinal is a valid index. FileCategory constants
        // not listed below map to 0.
        $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory = new int[FileCategoryHelper.FileCategory.values().length];
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory[FileCategoryHelper.FileCategory.Doc.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory[FileCategoryHelper.FileCategory.Word.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory[FileCategoryHelper.FileCategory.Txt.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory[FileCategoryHelper.FileCategory.Pdf.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory[FileCategoryHelper.FileCategory.Zip.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory[FileCategoryHelper.FileCategory.Apk.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory[FileCategoryHelper.FileCategory.Log.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory[FileCategoryHelper.FileCategory.Music.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory[FileCategoryHelper.FileCategory.Video.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dornelor$cleaner$photo$file$FileCategoryHelper$FileCategory[FileCategoryHelper.FileCategory.Picture.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
    }
}
