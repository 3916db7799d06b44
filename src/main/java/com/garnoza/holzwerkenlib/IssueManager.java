/*
 * Keeps a local library of magazine issues, each stored as a serialized Issue in a .hwd file next
 * to its PDF, under a HolzWerken folder in the user's home with subfolders docs and own.
 * Construction creates those folders and copies new files from any mounted volume's hwdocs folder
 * into docs. updateLibrary reads every .hwd file, keeps the issues whose PDF exists and collects
 * release years; filterYears and sortIssues then fill the registered JList with a date-sorted
 * subset. Imports copy a PDF in, render its first page as a cover, extract a per-page search index
 * and write the .hwd file. registerIssueDisplay must run before init, because init reloads the
 * library and ends in issueDisplay.setListData.
 */
package com.garnoza.holzwerkenlib;

import com.garnoza.holzwerkenlib.controlls.views.ImportWizardView;
import com.garnoza.holzwerkenlib.controlls.views.SearchResultView;
import com.garnoza.holzwerkenlib.data.Issue;
import com.garnoza.holzwerkenlib.data.SearchResult;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class IssueManager {

    /**
     * Created on the first call to instance().
     */
    private static IssueManager _instance;
    /**
     * base is HolzWerken under the user's home; docs receives DVD and folder imports, own receives
     * custom single-file imports.
     */
    private File app, base, docs, own, fixed;
    private HolzwerkenLibrary mainapp;
    /**
     * allissues holds every loaded issue; issues is the subset for the selected year, which is
     * what the list shows and what search scans.
     */
    private Vector<Issue> issues = new Vector<>(), allissues = new Vector<>(), custom = new Vector<>();
    /**
     * Distinct release years, newest first, with -1 at index 0 meaning all years.
     */
    private Vector<Integer> years = new Vector<>();
    private JFileChooser importChooser = new JFileChooser(), importChooserSingle = new JFileChooser();
    public String BASE = "";
    /**
     * true sorts newest first.
     */
    private Boolean descent = false;
    private JList issueDisplay;
    private SearchResultView searchView;
    private Vector<SearchResult> searchResults;
    private String searchPhrase = "";
    /**
     * true while the last search found at least one issue; sortIssues then sorts the search
     * results instead of issues.
     */
    private Boolean search = false;
    private JFrame importer;
    private JLabel info;

    public IssueManager() {
        Boolean isMac = System.getProperty("os.name").equals("Mac OS X");
        app = new File("");
        base = new File(FileUtils.getUserDirectory() + "/HolzWerken");
        docs = new File(base.getAbsolutePath() + "/docs");
        own = new File(base.getAbsolutePath() + "/own");
        if(!docs.exists()){ docs.mkdirs(); }
        if(!own.exists()){ own.mkdirs(); }
        // Runs inside the constructor, so DVD files are already copied into docs before init first
        // loads the library.
        checkDVD(isMac);
        importChooserSingle.setDialogTitle("Bitte wählen Sie die zu importierende Datei aus");
        importChooserSingle.setFileSelectionMode(JFileChooser.FILES_ONLY);
        importChooserSingle.setFileFilter(new FileNameExtensionFilter("PDF-Dateien", "pdf"));
    }

    /* Auf eingelegte DVD prüfen */
    private void checkDVD(Boolean mac) {
        // On macOS media mount under /Volumes, so the top-level folders of each volume are checked
        // for hwdocs; listFiles gives null for entries that are not readable directories, and the
        // empty catch skips those.
        if(mac){
            File volumes = new File("/Volumes");
            File[] files = volumes.listFiles();
            for(File f: files){
                File[] folders = f.listFiles();
                try {
                    for(File c: folders){
                        if(c.getName().equals("hwdocs")){
                            compare(c);
                        }
                    }
                }catch(NullPointerException e){
                }
            }
        }else{
            // Elsewhere every filesystem root is checked; roots whose file store can't be read
            // throw IOException and are logged and skipped.
            FileSystem fs = FileSystems.getDefault();
            for (Path rootPath : fs.getRootDirectories()) {
                try {
                    Files.getFileStore(rootPath);
                    File f = rootPath.toFile();
                    File[] folders = f.listFiles();
                    for(File c: folders){
                        if(c.getName().equals("hwdocs")){
                            compare(c);
                        }
                    }
                } catch (IOException e) {
                    System.out.println(rootPath + ": <error getting store details>");
                }
            }
        }

    }


    /* Vergleicht die DVD-Ausgaben mit den Ausgaben auf dem PC */
    private void compare(File dvd) {
        Vector<File> toCopy = new Vector<File>();
        File[] external = dvd.listFiles();
        // Dot files are skipped; a file counts as present only if a docs file has the same name
        // and size, so a same-named file of another size is copied and overwrites it.
        for(File e: external){
            if (!e.getName().startsWith(".") && !checkFilenameExists(e)){
                toCopy.add(e);
            }
        }
        int copied = 0;
        if(toCopy.size()>0){
            System.out.println("COPYFILES");
            for(File copy: toCopy){
                try {
                    copied++;
                    // Counted before copying, so with 4 files the status reads 25, 50, 75 and 100
                    // %; Math.min keeps it at most 100.
                    StatusSplash.instance().status("Importiere: "+Math.min(Math.round(((float)copied/toCopy.size())*100), 100)+" %");
                    FileUtils.copyFileToDirectory(copy, docs);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            System.out.println("COPYCOMPLETE");
        }
    }


    /* Prüft, ob Datei schon im Dokumenten-Pool ist */
    private Boolean checkFilenameExists(File f) {
        for(File loc: docs.listFiles()){
            if(loc.getName().equals(f.getName()) && FileUtils.sizeOf(loc) == FileUtils.sizeOf(f)){
                return true;
            }
        }
        return false;
    }

    private void copyFromDVD(File source){
        try {
            FileUtils.copyDirectory(source, docs);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * mainapp must be set before updateLibrary, which calls mainapp.initYearbar.
     */
    public void init(HolzwerkenLibrary main){
        mainapp = main;
        updateLibrary();
        mainapp.initYearbar();
    }


    /**
     * Rebuilds allissues and years from disk, then resets to the all-years view; it is called
     * after every import.
     */
    public void updateLibrary() {
        File[] localfiles = docs.listFiles();
        Vector<File> cfiles = new Vector<File>();
        cfiles.addAll(Arrays.asList(localfiles));
        File[] localcustomfiles = own.listFiles();
        Vector<File> ccfiles = new Vector<File>();
        ccfiles.addAll(Arrays.asList(localcustomfiles));
        Vector<File> files = new Vector<File>();

        allissues = new Vector<>();
        custom = new Vector<>();
        years = new Vector<>();

        // Only non-hidden .hwd files are loaded, docs first, then own.
        for (File t: cfiles){
            if(FilenameUtils.getExtension(t.getName()).equals("hwd")){
                if(!t.getName().startsWith(".")){
                    files.add(t);
                }
            }
        }
        for (File t: ccfiles){
            if(FilenameUtils.getExtension(t.getName()).equals("hwd")){
                if(!t.getName().startsWith(".")){
                    files.add(t);
                }
            }
        }

        for (int i=0; i<files.size(); i++){
            File f = files.elementAt(i);

            FileInputStream fis = null;
            ObjectInputStream ois = null;

            try {
                fis = new FileInputStream(f);
                ois = new ObjectInputStream(fis);
                Issue issue = (Issue) ois.readObject();
                // If the stored PDF path does not lie under the folder holding the .hwd file, it
                // is rebuilt from that folder and the PDF's name; for example, a stored
                // /old/docs/a.pdf read from ~/HolzWerken/docs becomes ~/HolzWerken/docs/a.pdf. The
                // change is kept in memory only.
                if(!issue.getPdf().getAbsolutePath().contains(f.getParentFile().getAbsolutePath())){
                    issue.setPdf(new File(f.getParentFile().getAbsolutePath()+"/"+issue.getPdf().getName()));
                }
                // Issues whose PDF is missing are left out; 1970 is the year custom imports get,
                // so it never becomes a year choice.
                if(issue.getPdf().exists()){
                    allissues.add(issue);
                    if(!years.contains(issue.getReleased().get(Calendar.YEAR)) && issue.getReleased().get(Calendar.YEAR) != 1970){
                        years.add(issue.getReleased().get(Calendar.YEAR));
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }finally{
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        System.out.println("CLOSE 1");
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        System.out.println("CLOSE 2");
                    }
                }
            }
        }
        System.out.println("LOADINGCOMPLETE");

        StatusSplash.instance().close();
        // Loaded years 2019, 2021, 2020 become [-1, 2021, 2020, 2019].
        Collections.sort(years, Collections.reverseOrder());
        years.add(0, -1);
        // Resets the year filter to all, so any earlier year selection is dropped.
        filterYears(-1);
        mainapp.initYearbar();
    }


    /**
     * Removes the issue from both lists, deletes its .hwd file and PDF, and redraws the registered
     * list; the results of delete are not checked.
     */
    public void remove(Issue issue) {
        File hwd = hwdFile(issue);
        File f = new File(issue.getPdf().getAbsolutePath());
        allissues.remove(issue);
        issues.remove(issue);
        hwd.delete();
        f.delete();
        issueDisplay.updateUI();
    }


    /* Sucht eine Ausgabe mittels GUID */
    public Issue getIssueByGUID(String guid){
        // Linear scan over all loaded issues, not just the filtered ones; null when no issue
        // matches.
        for (Issue issue: allissues){
            if(issue.getGuid().equals(guid)){
                return issue;
            }
        }
        return null;
    }

    /**
     * Copies the PDF into own or docs and builds an Issue from it, so a non-custom filename must
     * look like name_year-month; for example HolzWerken_2021-3.pdf gives the title HolzWerken and
     * month index (3-1)%7 = 2, which is March in Calendar's zero-based months. A name without "_"
     * throws inside the try and ends in the error text.
     */
    public void fileToIssue(boolean isCustom, File f){
        info.setText("Importiere ");
        // Forces the label to redraw now, before the long import work below.
        info.paintImmediately(info.getVisibleRect());

        // A failed copy is ignored here; the target path is still used below.
        File nf = new File((isCustom?own:docs).getAbsolutePath()+"/"+f.getName());
        try {
            FileUtils.copyFile(f, nf);
        } catch (IOException e) {
        }
        try {
            PDFHandler handler = new PDFHandler(nf.getAbsolutePath(), "PDF_PASSWORD_PLACEHOLDER");
            String[] fileNameParts;
            String[] releaseParts;
            if(!isCustom) {
                fileNameParts = FilenameUtils.removeExtension(f.getName()).split("_");
                releaseParts = fileNameParts[1].split("-");
            }else{
                fileNameParts = new String[]{FilenameUtils.removeExtension(f.getName())};
                // Custom files take their whole base name as title and January 1970, which keeps
                // them out of the all-years view.
                releaseParts = new String[]{"1970", "1"};
            }
            Calendar c = Calendar.getInstance();
            c.set(Integer.parseInt(releaseParts[0]), (Integer.parseInt(releaseParts[1]) - 1) % 7, 1);
            System.out.println("1 "+c.toString());
            // The first page is rendered and scaled to cover size; getScaledInstance returns a
            // plain Image, so it is drawn into a BufferedImage of the same size.
            Image tmp = handler.getPageAsBitmap(0, 150).getScaledInstance(Issue.COVER_WIDTH, Issue.COVER_HEIGHT, BufferedImage.SCALE_SMOOTH);
            System.out.println('2');
            BufferedImage cover = new BufferedImage(Issue.COVER_WIDTH, Issue.COVER_HEIGHT, BufferedImage.TYPE_INT_RGB);
            System.out.println('3');
            cover.getGraphics().drawImage(tmp, 0, 0, null);
            System.out.println('4');
            Issue issue = new Issue(fileNameParts[0], nf, cover, c);
            System.out.println('5');
            // One vector of strings per page, in page order, which search later scans.
            issue.setSearch(handler.extractSearchIndex());
            System.out.println('6');
            // Writes the .hwd next to the copied PDF, then reloads the whole library so the new
            // issue appears.
            saveIssueToFolder(isCustom, issue);
            updateLibrary();
            info.setText("");
        } catch (Exception err) {
            info.setText("Fehler beim Import! Bitte wenden Sie sich an den Kundendienst");
            System.out.println("ERROR IMPORTING "+err.getLocalizedMessage());
        }
    }


    /**
     * info is kept for fileToIssue; a chosen file is handed to the import wizard instead of being
     * imported here.
     */
    public void importSingleIssues(Component comp, JLabel info) {
        this.info = info;
        if (importChooserSingle.showOpenDialog(comp) == JFileChooser.APPROVE_OPTION) {
            File file = importChooserSingle.getSelectedFile();
            System.out.println(file.getAbsolutePath());
            showImportWizard(file);
        }
    }

    /**
     * Every non-hidden PDF in the chosen folder is imported as a non-custom issue, so each name
     * must follow name_year-month; the library is reloaded after each file and once more at the
     * end.
     */
    public void importIssues(Component comp, JLabel info){
        this.info = info;
        importChooser.setDialogTitle("Bitte wählen Sie den Quellordner aus");
        importChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (importChooser.showOpenDialog(comp) == JFileChooser.APPROVE_OPTION) {
            File[] tfiles = importChooser.getSelectedFile().listFiles();
            Vector<File> files = new Vector<>();
            for(int c=0; c<tfiles.length; c++){
                File f = tfiles[c];
                if(FilenameUtils.getExtension(f.getName()).equals("pdf")) {
                    if(!f.getName().startsWith(".")){
                        files.add(f);
                    }
                }
            }
            for (int i=0; i<files.size(); i++){
                File f = files.elementAt(i);

                if(FilenameUtils.getExtension(f.getName()).equals("pdf")) {
                    if(!f.getName().startsWith(".")){
                        fileToIssue(false, f);
                    }
                }
            }
            info.setText("");
            updateLibrary();
        }
    }

    /* Die .hwd-Datei einer Ausgabe liegt neben ihrer PDF */
    private File hwdFile(Issue issue) {
        // /x/docs/a.pdf maps to /x/docs/a.hwd; saving and removing both use this, so they always
        // address the same file.
        return new File(FilenameUtils.removeExtension(issue.getPdf().getAbsolutePath()) + ".hwd");
    }

    /**
     * Write errors are only printed and the streams closed; no .hwd file means the issue won't be
     * loaded.
     */
    private void saveIssueToFolder(boolean isCustom, Issue issue) {
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;

        System.out.println("CHECK ");

        try {
            fos = new FileOutputStream(hwdFile(issue));
            oos = new ObjectOutputStream(fos);
            oos.writeObject(issue);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * -1 selects every issue except those from 1970; any other value keeps exactly that year, so
     * 1970 would show only custom imports.
     */
    public void filterYears(int year) {
        issues = new Vector<>();
        for(Issue issue: allissues){
            if((year==-1 && issue.getReleased().get(Calendar.YEAR)!=1970)||year == issue.getReleased().get(Calendar.YEAR)){
                issues.add(issue);
            }
        }
        sortIssues();
    }

    /**
     * Both comparators order by release date; descending just swaps the operands.
     */
    public void sortIssues() {
        final Boolean descBoolean = descent;
        if(search){
            Collections.sort(searchResults, new Comparator<SearchResult>() {
                @Override
                public int compare(SearchResult o1, SearchResult o2) {
                    if(descBoolean){
                        return o2.getIssue().getReleased().getTime().compareTo(o1.getIssue().getReleased().getTime());
                    }else{
                        return o1.getIssue().getReleased().getTime().compareTo(o2.getIssue().getReleased().getTime());
                    }
                }
            });
            // In search mode the results are redrawn through the main application; otherwise the
            // sorted issues replace the list's data.
            mainapp.clearStage();
            mainapp.showSearchResults();
        }else {
            Collections.sort(issues, new Comparator<Issue>() {
                @Override
                public int compare(Issue o1, Issue o2) {
                    if (descBoolean) {
                        return o2.getReleased().getTime().compareTo(o1.getReleased().getTime());
                    } else {
                        return o1.getReleased().getTime().compareTo(o2.getReleased().getTime());
                    }
                }
            });
            issueDisplay.setListData(issues);
        }
    }

    public Vector<Issue> getIssues() {
        return issues;
    }

    /**
     * The search flag is left as it is; only setSearchResults changes it.
     */
    public void flushSearchResults() {
        searchPhrase = "";
        searchResults = new Vector<>();
    }
    /**
     * Searches only the year-filtered issues; the phrase is lowercased and split on spaces, and a
     * page matches when every word occurs in that page's lowercased text. An empty phrase gives no
     * results, which switches back to the library view.
     */
    public void search(String searchPhrase) {
        Vector<SearchResult> results = new Vector<>();
        this.searchPhrase = searchPhrase.toLowerCase();
        String[] phrases = this.searchPhrase.split(" ");
        int p;
        if(searchPhrase.length()>0){
            for (Issue issue : issues){ // Ausgaben nach Suchwörtern durchsuchen
                SearchResult result = new SearchResult(issue);
                Vector<Vector<String>> txt = issue.getSearch(); // liest Suchdaten aus
                for(p=0; p<txt.size(); p++){ // geht durch alle Seiten der Ausgabe
                    Vector<String> page = txt.elementAt(p);
                    // Vector.toString joins the page's strings into one bracketed, comma-separated
                    // string, so words are matched against all of the page's text at once.
                    String test = page.toString().toLowerCase();
                    boolean add = true;
                    for(String phrase: phrases){
                        if(!test.contains(phrase)){
                            add = false;
                            System.out.println("NOT FOUND");
                        }
                    }
                    if(add==true) {
                        // Zero-based index of the page within the issue.
                        result.addPage(p);
                    }
                }
                // Only issues with at least one matching page are returned.
                if(result.getPages().size()>0){
                    results.add(result);
                }
            }
        }
        setSearchResults(results);
    }


    public Vector<SearchResult> getSearchResults() {
        return searchResults;
    }

    /**
     * Sets the search flag from the result count and shows either the results or the library.
     */
    public void setSearchResults(Vector<SearchResult> searchResults) {
        this.searchResults = searchResults;
        search = (this.searchResults.size()>0);
        if(search){
            mainapp.showSearchResults();
        }else{
            mainapp.showLib();
        }
    }

    public Boolean getDescent() {
        return descent;
    }

    public void setDescent(Boolean descent) {
        this.descent = descent;
    }

    public Vector<Integer> getYears() {
        return years;
    }

    public void setYears(Vector<Integer> years) {
        this.years = years;
    }

    public void registerIssueDisplay(JList id) {
        issueDisplay = id;
    }

    /**
     * searchResults stays null until the first search or flush; the catch turns that into false.
     */
    public Boolean hasSearchResults() {
        try{
            return searchResults.size()>0;
        }catch(NullPointerException err){
            return false;
        }
    }

    public String getSearchPhrase() {
        return searchPhrase;
    }

    public void returnToSearch() {
        mainapp.showSearchResults();
    }

    public SearchResultView getSearchView() {
        return searchView;
    }

    public void setSearchView(SearchResultView searchView) {
        this.searchView = searchView;
    }

    public Boolean getSearch() {
        return search;
    }

    public File getBase() {
        return base;
    }

    /**
     * Opens a fixed 600x200 utility window on top of others, centered on the screen; a 1920x1080
     * screen places it at 660, 440.
     */
    private void showImportWizard(File pdf) {
        Dimension dim = new Dimension();
        dim.width = 600;
        dim.height = 200;
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        importer = new JFrame();
        importer.setLocation(screen.width/2-dim.width/2, screen.height/2-dim.height/2);
        importer.setAlwaysOnTop(true);
        importer.setType(Window.Type.UTILITY);
        importer.setMinimumSize(dim);
        importer.setMaximumSize(dim);
        importer.setVisible(true);
        importer.setResizable(false);
        importer.setTitle("Datei-Import");
        importer.add(new ImportWizardView(pdf, importer));
    }

    /**
     * The first call runs the constructor, including the DVD scan and copy.
     */
    public static IssueManager instance(){
        if(_instance==null){
            _instance = new IssueManager();
        }
        return _instance;
    }
}
