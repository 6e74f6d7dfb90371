/*
 * Exercises five job screens after signing in: JobDetailActivity for a full, a sparse and an
 * unknown job, the web page and PDF viewer screens, the state picker of StateWiseJobList and the
 * walk-in list. The detail helper starts the detail screen for a job id and waits for either
 * outcome of the asynchronous answer. Link and file targets are read from the intents the screens
 * start, and paging is checked through the number of jobList requests the server has handled.
 */
package com.peltalor;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.peltalor.activity.JobDetailActivity;
import com.peltalor.activity.PdfViewer;
import com.peltalor.activity.StateWiseJobList;
import com.peltalor.activity.TermsOfServiceActivity;
import com.peltalor.activity.WalkInInterview;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 to 15: job detail, the web page, the PDF viewer, search by state, walk-in interviews. */
public class JobScreensTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        signIn("asha@example.com", "asha1234");
    }

    private JobDetailActivity detail(String jobId) throws Exception {
        JobDetailActivity screen = start(JobDetailActivity.class, new Intent(context(), JobDetailActivity.class).putExtra("job_id", jobId));
        // Without this wait the assertions would read the empty layout before the answer is bound;
        // until fails the test after ten seconds if neither the message nor a title appears.
        until(() -> screen.findViewById(R.id.tv_no_job_details).isShown() || text(screen, R.id.job_title).length() > 0);
        return screen;
    }

    private String text(JobDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheRowsWithValuesAndOpensLinksAndFiles() throws Exception {
        JobDetailActivity screen = detail("1");
        assertEquals("Probationary Officer, State Bank", text(screen, R.id.job_title));
        assertEquals("Recruitment of Probationary Officers in branches across the state.", text(screen, R.id.job_description).trim());
        assertEquals("Rs. 41,960 - 63,840", text(screen, R.id.job_PayScale));
        assertTrue(screen.findViewById(R.id.age_to_layout).isShown());
        assertEquals("Apply online", text(screen, R.id.linkTitle1));
        // The third link and file are expected hidden for job 1, so rows without a value are not
        // shown.
        assertFalse(screen.findViewById(R.id.linkTitle3).isShown());
        assertFalse(screen.findViewById(R.id.job_file3).isShown());

        // The first link opens the in-app web page with the URL in the "Link" extra and the first
        // file opens the PDF viewer; the second file is expected, unlike the first, to open the
        // web page screen.
        click(screen, R.id.linkTitle1);
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(TermsOfServiceActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://jobs.example.gov/bank/po/apply", link.getStringExtra("Link"));
        click(screen, R.id.job_file1);
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfViewer.class.getName(), pdf.getComponent().getClassName());
        assertEquals("Notification (PDF)", pdf.getStringExtra("Title"));
        click(screen, R.id.job_file2);
        assertEquals(".activity.TermsOfServiceActivity", nextStarted(screen));
    }

    @Test
    public void detailHidesEmptyRowsAndUnknownJobsShowTheMessage() throws Exception {
        // Job 4 is expected to lack a post name, a hiring row, links and files, yet still count as
        // found, so the no-details message stays hidden.
        JobDetailActivity sparse = detail("4");
        assertFalse(sparse.findViewById(R.id.post_name_layout).isShown());
        assertFalse(sparse.findViewById(R.id.job_hiring_layout).isShown());
        assertFalse(sparse.findViewById(R.id.linkTitle1).isShown());
        assertFalse(sparse.findViewById(R.id.job_file1).isShown());
        assertFalse(sparse.findViewById(R.id.tv_no_job_details).isShown());

        // Id 999 has no job: the screen shows only the message and hides the whole details block.
        JobDetailActivity unknown = detail("999");
        assertTrue(unknown.findViewById(R.id.tv_no_job_details).isShown());
        assertFalse(unknown.findViewById(R.id.ll_job_details).isShown());
    }

    @Test
    public void webPageAndPdfViewerLoadTheLinkUnderTheTitle() throws Exception {
        // The web page screen loads the Link extra into its WebView unchanged and puts Title on
        // the toolbar.
        TermsOfServiceActivity page = start(TermsOfServiceActivity.class, new Intent(context(), TermsOfServiceActivity.class)
                .putExtra("Link", "https://jobs.example.gov/bank").putExtra("Title", "Official website"));
        assertEquals("https://jobs.example.gov/bank", shadowOf((WebView) page.findViewById(R.id.privacy_policy_activity)).getLastLoadedUrl());
        assertEquals("Official website", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());

        PdfViewer pdf = start(PdfViewer.class, new Intent(context(), PdfViewer.class)
                .putExtra("Link", "https://jobs.example.gov/tet/result.pdf").putExtra("Title", "Result list"));
        // The PDF viewer instead wraps the link in a document-viewer URL, with the link
        // percent-encoded as its url parameter: each ':' becomes %3A and each '/' becomes %2F.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Fjobs.example.gov%2Ftet%2Fresult.pdf",
                shadowOf((WebView) pdf.findViewById(R.id.privacy_policy_activity)).getLastLoadedUrl());
        assertEquals("Result list", ((Toolbar) pdf.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void searchByStateListsThePickedStatesJobsWithPaging() throws Exception {
        StateWiseJobList screen = start(StateWiseJobList.class);
        // The state choice is an alert with one list row per state; six are expected.
        until(() -> alert() != null);
        AlertDialog dialog = alert();
        assertEquals(6, dialog.getListView().getAdapter().getCount());
        // Row 0 must be picked before OK; the toolbar title is then the state's name followed by
        // "Jobs".
        shadowOf(dialog.getListView()).performItemClick(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Maharashtra Jobs", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView jobs = loaded(screen.findViewById(R.id.jobListRecyclerView));
        // Scrolling across the end while the next page loads must not duplicate rows: the seven
        // titles come in server order and the adapter holds exactly seven.
        scrollBackAndForth(jobs);
        assertEquals(Arrays.asList("Probationary Officer, State Bank", "Bank Clerk Recruitment", "Railway Group D Posts",
                "Assistant Loco Pilot", "Primary Teacher Recruitment", "Walk-in: Staff Nurse, District Hospital",
                "Army Clerk Rally"), allTitles(jobs));
        assertEquals(7, jobs.getAdapter().getItemCount());
    }

    @Test
    public void searchByStateClosesOnOkWithoutAPickAndOnCancel() throws Exception {
        // OK without a pick and Cancel both finish the screen rather than leaving it with no list.
        StateWiseJobList ok = start(StateWiseJobList.class);
        until(() -> alert() != null);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(ok.isFinishing());
        StateWiseJobList cancel = start(StateWiseJobList.class);
        until(() -> alert() != null);
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void walkInListsCategorySixWithPagingThatStopsAtTheLastPage() throws Exception {
        // requests counts every jobList the server has handled, including earlier tests' calls, so
        // the check below uses the difference.
        int before = requests("jobList");
        WalkInInterview screen = start(WalkInInterview.class);
        RecyclerView jobs = loaded(screen.findViewById(R.id.jobListRecyclerView));
        scrollBackAndForth(jobs);
        assertEquals(6, allTitles(jobs).size());
        assertEquals(6, jobs.getAdapter().getItemCount());
        // Every title starting with "Walk-in" shows the list is limited to that category.
        assertTrue(allTitles(jobs).stream().allMatch(title -> title.startsWith("Walk-in")));
        // Exactly two jobList requests are expected, so the repeated scrolling and settling in
        // allTitles must not keep asking once the last page has arrived.
        assertEquals(2, requests("jobList") - before);
    }
}
