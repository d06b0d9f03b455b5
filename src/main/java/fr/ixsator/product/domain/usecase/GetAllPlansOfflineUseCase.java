/*
 * Builds the plan list from PDF files already in a local directory, keeping only files whose names
 * start with one of the given numeric plan ids. The file filter fills planEntries as a side effect
 * while listFiles runs, so buildPlanSections must come after listFiles. It then posts the plans as
 * one section, or a NO_SOLUTION error when nothing matched.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetPlansAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlansErrorAnswer;
import fr.ixsator.product.domain.model.Plan;
import fr.ixsator.product.domain.model.PlanSection;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.io.File;
import java.io.FileFilter;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetAllPlansOfflineUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final List<String> planIds;
    private final File plansDirectory;

    /**
     * Recreated on each execute and filled only by the file filter.
     */
    private List<SimpleImmutableEntry<Integer, String>> planEntries;

    public GetAllPlansOfflineUseCase(EventBus eventBus, AnswerFactory answerFactory,
            List<String> planIds, File plansDirectory) {

        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.planIds = planIds;
        this.plansDirectory = plansDirectory;

    }

    // Strips the "<id>_" prefix and the ".pdf" suffix from a plan file name
    private String extractPlanName(String fileName) {
        int fromIndex = fileName.indexOf("_");
        // The literal holds five characters including its backslash, so subtracting one removes
        // the last four, the .pdf suffix. For "12_Metro map.pdf" (16 characters) this gives
        // substring(3, 12), "Metro map".
        int toIndex = fileName.length() - ("\\.pdf".length() - 1);

        return fileName.substring(fromIndex + 1, toIndex);
    }

    private List<PlanSection> buildPlanSections() {
        List<PlanSection> sections = new ArrayList<>(1);
        List<Plan> plans = new ArrayList<>(planEntries.size());

        for (SimpleImmutableEntry<Integer, String> planEntry : planEntries) {
            String planName = extractPlanName(planEntry.getValue());
            Plan plan = new Plan(planEntry.getKey(), planName, "");
            plans.add(plan);
        }

        // Every plan goes into one section with id 0 titled Plans, in whatever order listFiles
        // returned the files; File does not guarantee that order.
        sections.add(new PlanSection(0, plans, "Plans"));

        return sections;
    }

    @Override
    public void execute() {

        // With no ids, nothing is posted at all.
        if (planIds == null) return;

        planEntries = new ArrayList<>();

        FileFilter fileFilter =  new FileFilter() {
            @Override
            public boolean accept(File file) {
                for (String planId : planIds) {
                    // A name matches when it is the id, an underscore, then anything ending in at
                    // least one word character before .pdf. For id 3, 3_Bus.pdf matches but 3_.pdf
                    // and 13_Bus.pdf do not. The first matching id wins, and it must parse as an
                    // int or parseInt throws.
                    Pattern pattern = Pattern.compile(planId + "_(.*)\\w+\\.pdf");
                    Matcher matcher = pattern.matcher(file.getName());
                    if (matcher.matches()) {
                        planEntries.add(new SimpleImmutableEntry<>(Integer.parseInt(planId), file.getName()));
                        return true;
                    }
                }
                return false;
            }
        };

        File[] pdfFiles = plansDirectory.listFiles(fileFilter);

        // listFiles returns null when the path is not a directory or an I/O error occurs, and that
        // case is reported the same way as no matching files.
        if (pdfFiles == null || pdfFiles.length == 0) {
            eventBus.post(answerFactory.createGetPlansErrorAnswer(StatusCodeType.NO_SOLUTION));
        } else {
            List<PlanSection> planSections = buildPlanSections();
            eventBus.post(answerFactory.createGetPlansAnswer(planSections));
        }

    }

}
